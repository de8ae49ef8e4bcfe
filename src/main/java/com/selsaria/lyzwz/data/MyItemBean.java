package com.selsaria.lyzwz.data;

/** A row of the "my" list (item_my): icon and title. */
public class MyItemBean {
    private final int icon;
    private final String title;

    public MyItemBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
