/*
 * Carries one acceptance item's answer from the screen to the request. itemContent has no setter,
 * so only deserialisation fills it, while pass and notPassDetail are set as the acceptor chooses.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.param;

/**
 * One acceptance item: its text and the acceptor's result, sent back in the acceptance's list.
 * pass is 1 qualified, 0 not qualified (with notPassDetail), -1 while not chosen.
 */
public class DecorateOperateResultBean {
    private String itemContent;
    private int pass = -1;
    private String notPassDetail;

    public String getItemContent() {
        return itemContent;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public String getNotPassDetail() {
        return notPassDetail;
    }

    public void setNotPassDetail(String notPassDetail) {
        this.notPassDetail = notPassDetail;
    }
}
