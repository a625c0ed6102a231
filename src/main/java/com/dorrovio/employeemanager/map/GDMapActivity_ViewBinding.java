/*
 * Connects GDMapActivity's view fields to the views of its inflated layout, and routes two buttons
 * to its click handler; unbind undoes both. The constructor looks up every view by id in source.
 * If a view is missing or of the wrong class, it stops with an exception that names the field or
 * method. Both buttons call the same onViewClicked, which must tell them apart by the clicked
 * view's id. unbind may run only once after construction; a second call throws.
 */
package com.dorrovio.employeemanager.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrovio.employeemanager.R;

/**
 * Binds the title bar, the map, the search and recommendation panels, and the two search buttons,
 * which share onViewClicked.
 */
public class GDMapActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private GDMapActivity target;

    /**
     * Kept only so unbind can take the listeners off these two buttons.
     */
    private View closeSearchBtnView;
    private View openSearchLayoutView;

    @UiThread
    public GDMapActivity_ViewBinding(final GDMapActivity target, View source) {
        this.target = target;

        View view;
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
        target.searchKeyWord = Utils.findRequiredViewAsType(source, R.id.searchKeyWord, "field 'searchKeyWord'", EditText.class);
        target.searchResultRecycler = Utils.findRequiredViewAsType(source, R.id.searchResultRecycler, "field 'searchResultRecycler'", RecyclerView.class);
        target.recommendPoiRecycler = Utils.findRequiredViewAsType(source, R.id.recommendPoiRecycler, "field 'recommendPoiRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.closeSearchBtn, "method 'onViewClicked'");
        closeSearchBtnView = view;
        // The debouncing listener ignores a second click that arrives before the first one's frame
        // has ended, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_search_layout, "method 'onViewClicked'");
        openSearchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GDMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above makes any later unbind throw.
        this.target = null;

        target.ivRight = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.tvLeft = null;
        target.mMapView = null;
        target.searchLayout = null;
        target.recommendLayout = null;
        target.searchKeyWord = null;
        target.searchResultRecycler = null;
        target.recommendPoiRecycler = null;

        // Taking the listeners off ends the views' hold on target through the anonymous classes,
        // so the layout no longer keeps the activity reachable.
        closeSearchBtnView.setOnClickListener(null);
        closeSearchBtnView = null;
        openSearchLayoutView.setOnClickListener(null);
        openSearchLayoutView = null;
    }
}
