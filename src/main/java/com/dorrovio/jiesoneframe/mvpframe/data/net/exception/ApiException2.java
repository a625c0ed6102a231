/*
 * Exception that carries a numeric error code and a separately set display message. getMessage
 * returns only that message, so it is null until setDisplayMessage is called.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net.exception;

public class ApiException2 extends Exception {

    private int code;
    private String displayMessage;

    public ApiException2(Throwable e, int code) {

        super(e);

        this.code = code;

    }

    public void setDisplayMessage(String msg) {
        this.displayMessage = msg;
    }

    @Override
    public String getMessage() {
        return displayMessage;
    }

    public int getCode() {
        return code;
    }
}
