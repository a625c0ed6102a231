/*
 * Holds the extras of a push message; it does not extend the response envelope, so it has no
 * status or msg, and every field is null when its key is missing.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The extras of a push message: passThroughType "1" forces a logout; notifyType names the
 * screen a notification opens, h5Url a page that takes precedence.
 */
public class PushCustomMessageBean {

    private String passThroughType;
    private String notifyType;
    private String title;
    private String content;
    private String h5Url;

    public String getPassThroughType() {
        return passThroughType;
    }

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
