/*
 * A plain mutable holder with setters and no MvpDataResponse base, so code builds and fills it
 * itself.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * One tile of a picture and video list: its address and its type, 0 a picture, 1 a video.
 */
public class RecyclerDataTypeBean {

    private String url;
    /**
     * Starts at 0, so a tile whose type is never set counts as a picture.
     */
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
