/*
 * Holds three app entries for one pager page as flat numbered fields for icon, name, description
 * text and link. The constructor copies each non-null ItemMoreApp into its numbered slot.
 * MoreAppPagerAdapter reads the icons, names and info to fill the page, and the three click
 * listeners each read their matching URL.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;

public class MoreAppTriple {
    private String icon1;
    private String icon2;
    private String icon3;
    private String info1;
    private String info2;
    private String info3;
    private String name1;
    private String name2;
    private String name3;
    private String url1;
    private String url2;
    private String url3;

    /**
     * A null argument leaves all four fields of that slot null. The click listeners skip null or
     * empty URLs, and the adapter passes the other nulls to Glide and setText unchanged.
     */
    public MoreAppTriple(ItemMoreApp itemMoreApp, ItemMoreApp itemMoreApp2, ItemMoreApp itemMoreApp3) {
        if (itemMoreApp != null) {
            this.icon1 = itemMoreApp.getIcon();
            this.name1 = itemMoreApp.getName();
            this.info1 = itemMoreApp.getInfo();
            this.url1 = itemMoreApp.getUrl();
        }
        if (itemMoreApp2 != null) {
            this.icon2 = itemMoreApp2.getIcon();
            this.name2 = itemMoreApp2.getName();
            this.info2 = itemMoreApp2.getInfo();
            this.url2 = itemMoreApp2.getUrl();
        }
        if (itemMoreApp3 != null) {
            this.icon3 = itemMoreApp3.getIcon();
            this.name3 = itemMoreApp3.getName();
            this.info3 = itemMoreApp3.getInfo();
            this.url3 = itemMoreApp3.getUrl();
        }
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return this.url2;
    }

    public String getUrl3() {
        return this.url3;
    }

    public String getIcon1() {
        return this.icon1;
    }

    public String getIcon2() {
        return this.icon2;
    }

    public String getIcon3() {
        return this.icon3;
    }

    public String getName1() {
        return this.name1;
    }

    public String getName2() {
        return this.name2;
    }

    public String getName3() {
        return this.name3;
    }

    public String getInfo1() {
        return this.info1;
    }

    public String getInfo2() {
        return this.info2;
    }

    public String getInfo3() {
        return this.info3;
    }
}
