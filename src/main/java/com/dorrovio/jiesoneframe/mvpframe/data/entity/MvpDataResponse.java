/*
 * Every response bean extends this; status defaults to 0 when the key is missing, and 0 is not 1,
 * so a bare answer counts as a failure.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

/**
 * Common envelope of every server answer: status 1 is success, any other status carries msg.
 */
public class MvpDataResponse implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
