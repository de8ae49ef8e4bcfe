package com.selsaria.lyzwz.data;

/**
 * A saved script in the file library (item_files). deal: the list is in select mode, so the row
 * shows its checkbox (getDeal, so Kotlin reads it as item.deal); check: the row is selected there.
 */
public class ItemFiles {
    private final String title;
    private final String time;
    private final String textCount;
    private final long id;
    private final boolean deal;
    private boolean check;

    public ItemFiles(String title, String time, String textCount, int type, long id, boolean deal) {
        this.title = title;
        this.time = time;
        this.textCount = textCount;
        this.id = id;
        this.deal = deal;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getTextCount() {
        return textCount;
    }

    public long getId() {
        return id;
    }

    public boolean getDeal() {
        return deal;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
