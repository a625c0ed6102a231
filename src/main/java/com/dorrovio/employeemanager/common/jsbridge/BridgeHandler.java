/*
 * Callback for a named call from the page: it receives the call's data and answers, if at all, by
 * calling function.
 */
package com.dorrovio.employeemanager.common.jsbridge;

/**
 * A Java handler the page's JS calls by name; it answers through the given function.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
