package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * A push message's custom content: its notice type, title and text, and a page to open (h5Url).
 */
public class PushCustomMessageBean {

    private String notifyType;
    private String title;
    private String content;
    private String h5Url;

    public String getNotifyType() {
        return notifyType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getH5Url() {
        return h5Url;
    }
}
