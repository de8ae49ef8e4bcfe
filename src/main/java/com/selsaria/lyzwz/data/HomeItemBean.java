package com.selsaria.lyzwz.data;

/** A grid entry (item_home): icon, title and the title's colour resource (changed once a result exists). */
public class HomeItemBean {
    private final int icon;
    private final String title;
    private int color;

    public HomeItemBean(int icon, String title, int color) {
        this.icon = icon;
        this.title = title;
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
