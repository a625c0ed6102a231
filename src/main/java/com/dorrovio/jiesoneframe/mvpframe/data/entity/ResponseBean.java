/*
 * Exposes result as Object, so callers check its runtime type and cast it before use.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * A plain answer; result is whatever the server puts there (a scan's page address, for one).
 */
public class ResponseBean extends MvpDataResponse {

    private Object result;

    public Object getResult() {
        return result;
    }
}
