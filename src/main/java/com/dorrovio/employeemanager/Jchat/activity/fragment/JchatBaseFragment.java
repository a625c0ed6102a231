/*
 * Base for fragments that keeps the host activity in mActivity from onAttach onward and, as an
 * RxFragment, offers lifecycle binding for subscriptions.
 */
package com.dorrovio.employeemanager.Jchat.activity.fragment;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the app's fragments: bound to their lifecycle for requests, with the host activity at hand.
 */
public abstract class JchatBaseFragment extends RxFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity; any other Context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }
}
