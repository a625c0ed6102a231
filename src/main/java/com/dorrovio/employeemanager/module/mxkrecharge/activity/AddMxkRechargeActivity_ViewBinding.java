/*
 * Binds AddMxkRechargeActivity's views to its fields and routes clicks on the room selector, the
 * back button and the submit button to onViewClicked through DebouncingOnClickListener. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind also nulls the
 * target's view fields and can succeed only once.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddMxkRechargeActivity_ViewBinding implements Unbinder {
    private AddMxkRechargeActivity target;

    private View selectRoomTextView;
    private View leftView;
    private View submitView;

    @UiThread
    public AddMxkRechargeActivity_ViewBinding(final AddMxkRechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed variants throw an exception naming the field when the id
        // is missing from the layout, so every bound id must exist.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_room_text, "field 'selectRoomText' and method 'onViewClicked'");
        // selectRoomText is both a field and a click source, so it is looked up once and then
        // cast.
        target.selectRoomText = Utils.castView(view, R.id.select_room_text, "field 'selectRoomText'", TextView.class);
        selectRoomTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameEdit'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // tv_left and submit_btn have no field in the target; they are bound only for their click
        // handlers.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        AddMxkRechargeActivity target = this.target;
        // target is cleared first, so a second unbind throws here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.selectRoomText = null;
        target.phoneEdit = null;
        target.nameEdit = null;
        target.recycler = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // capture the activity.
        selectRoomTextView.setOnClickListener(null);
        selectRoomTextView = null;
        leftView.setOnClickListener(null);
        leftView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
