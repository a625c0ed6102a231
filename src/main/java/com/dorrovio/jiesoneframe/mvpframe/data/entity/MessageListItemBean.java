/*
 * Describes one notification group: an icon, name and type kept as text, the last message for the
 * group, and its own notifySum as an int, which reads 0 when absent. lastMsg and notifySum are
 * declared after the accessors that return them, which Java allows.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class MessageListItemBean {
    private String notifyTypeIcon;

    private String notifyTypeName;


    private String notifyType;


    public String getNotifyTypeIcon() {
        return notifyTypeIcon;
    }

    public void setNotifyTypeIcon(String notifyTypeIcon) {
        this.notifyTypeIcon = notifyTypeIcon;
    }

    public String getNotifyTypeName() {
        return notifyTypeName;
    }

    public void setNotifyTypeName(String notifyTypeName) {
        this.notifyTypeName = notifyTypeName;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    private String lastMsg;
    private int notifySum;

    public int getNotifySum() {
        return notifySum;
    }

    public void setNotifySum(int notifySum) {
        this.notifySum = notifySum;
    }
}
