/*
 * Immutable holder of one privileges page: three icon and title pairs, set by the constructor and
 * read through getters. Slot n pairs getIconN with getTitleN, so the constructor arguments must
 * come in icon, title order for each slot.
 */
package com.selsaria.lyzwz.data;

/** A page of the VIP privileges pager (item_my_vip): three icons with their titles. */
public class MyVipItemBean {
    private final int icon1;
    private final String title1;
    private final int icon2;
    private final String title2;
    private final int icon3;
    private final String title3;

    public MyVipItemBean(int icon1, String title1, int icon2, String title2, int icon3, String title3) {
        this.icon1 = icon1;
        this.title1 = title1;
        this.icon2 = icon2;
        this.title2 = title2;
        this.icon3 = icon3;
        this.title3 = title3;
    }

    public int getIcon1() {
        return icon1;
    }

    public String getTitle1() {
        return title1;
    }

    public int getIcon2() {
        return icon2;
    }

    public String getTitle2() {
        return title2;
    }

    public int getIcon3() {
        return icon3;
    }

    public String getTitle3() {
        return title3;
    }
}
