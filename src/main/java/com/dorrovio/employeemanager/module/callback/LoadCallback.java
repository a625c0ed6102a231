/*
 * Two-way result of a model request; T is the bean a success carries.
 */
package com.dorrovio.employeemanager.module.callback;

/**
 * Where a model hands the answer of its request: the bean on success, the message on failure.
 */
public interface LoadCallback<T> {

    void loadSuccess(T data);

    void loadFailed(String msg);
}
