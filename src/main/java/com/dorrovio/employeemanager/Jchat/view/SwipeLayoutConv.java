/*
 * Horizontal scroll row that tracks its own open state. Each scroll change puts it into
 * ConversationListAdapter_new.openedSwipeLayouts when it is scrolled past 0 and takes it out at 0.
 * close() scrolls back to 0, which triggers that removal.
 */
package com.dorrovio.employeemanager.Jchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter_new;

/**
 * A conversation row that swipes sideways to show its buttons; while it stands open it is one of
 * the adapter's openedSwipeLayouts.
 */
public class SwipeLayoutConv extends HorizontalScrollView {

    public SwipeLayoutConv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any offset above 0, even a single pixel mid-drag, counts as open.
        if (l > 0) {
            ConversationListAdapter_new.openedSwipeLayouts.add(this);
        } else {
            ConversationListAdapter_new.openedSwipeLayouts.remove(this);
        }
    }

    public void close() {
        scrollTo(0, 0);
    }
}
