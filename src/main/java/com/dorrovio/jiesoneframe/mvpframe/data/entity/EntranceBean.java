package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * One menu entry of the home screen: its title and icon.
 */
public class EntranceBean {

    private String title;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
