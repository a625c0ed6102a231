/*
 * An unchecked exception, so it passes through callbacks without being declared. getCode gives the
 * status for callers to branch on.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net.exception;

/**
 * A server answer whose status is not success; code is that status, the message its msg.
 */
public class ServerException extends RuntimeException {

    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
