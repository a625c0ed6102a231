/*
 * Supplies the tab count and builds one title view per index, plus an optional indicator.
 * Observers registered through registerDataSetObserver are told through the shared
 * DataSetObservable whenever notifyDataSetChanged is called.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Gives the navigator its titles and its indicator (null for none); notifyDataSetChanged makes it
 * build them again.
 */
public abstract class NavigatorAdapter {

    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }
}
