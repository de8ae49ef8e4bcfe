/*
 * Immutable holder of one home-list row: the title, time and text count as strings, plus a long
 * id. All are set in the constructor and exposed through getters for the row layout.
 */
package com.selsaria.lyzwz.data;

/** A saved script on the home list (item_home_files). */
public class ItemHomeFiles {
    private final String title;
    private final String time;
    private final String textCount;
    private final long id;

    public ItemHomeFiles(String title, String time, String textCount, int type, long id) {
        this.title = title;
        this.time = time;
        this.textCount = textCount;
        this.id = id;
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
}
