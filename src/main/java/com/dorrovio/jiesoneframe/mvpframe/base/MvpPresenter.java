/*
 * Subclasses start their work in onStart and add their subscriptions to mRxManager.
 */
package com.dorrovio.jiesoneframe.mvpframe.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter joined to its model and view while the view lives. Joining starts its work (onStart);
 * the subscriptions it keeps in mRxManager end when it is detached.
 */
public abstract class MvpPresenter<M, V> {

    public M mModel;
    public V mView;
    public CompositeSubscription mRxManager = new CompositeSubscription();

    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        // Called after both fields are set, so onStart may use them.
        onStart();
    }

    public abstract void onStart();

    public void detachVM() {
        // clear unsubscribes everything but keeps the container usable, so the presenter can be
        // attached again; late callbacks find mView null.
        mRxManager.clear();
        mView = null;
        mModel = null;
    }
}
