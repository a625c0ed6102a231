/*
 * Read-only holder for one menu entry: every field is a private String exposed only by a getter,
 * so an instance is filled from outside the class and never changed through it.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * One menu entry of the home screen: its title and icon, the menu code (type) that picks the
 * screen it opens, and for web entries the address, the kind of page (topType) and subType.
 */
public class EntranceBean {

    private String title;
    private String picUrl;
    private String type;
    private String url;
    private String topType;
    private String subType;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTopType() {
        return topType;
    }

    public String getSubType() {
        return subType;
    }
}
