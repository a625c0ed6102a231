/*
 * Receives the string answer of a bridge call; on the Java side it is null when the answer carried
 * no data.
 */
package com.dorrovio.employeemanager.common.jsbridge;

/**
 * Receives the answer to a bridge call, in either direction.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
