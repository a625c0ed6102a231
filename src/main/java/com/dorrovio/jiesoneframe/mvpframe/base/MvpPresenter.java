package com.dorrovio.jiesoneframe.mvpframe.base;

/**
 * Presenter joined to its model and view while the view lives.
 */
public abstract class MvpPresenter<M, V> {

    public M mModel;
    public V mView;

    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void detachVM() {
        mView = null;
        mModel = null;
    }
}
