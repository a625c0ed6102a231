/*
 * A single string result, null when the answer carries none.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The answer to an upload: result names the stored files.
 */
public class UploadImageBean extends MvpDataResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
