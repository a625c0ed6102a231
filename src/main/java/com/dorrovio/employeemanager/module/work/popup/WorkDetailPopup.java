/*
 * Full-screen popup with two actions for one work order, each passing the jobSerial given to
 * setJobSerial and then dismissing. One opens AddWorkActivity_new; the other opens
 * AddRepairActivity with repair category GGBX. Tapping v_change_status only dismisses. The window
 * is focusable, closes on outside touches and has a transparent background. On API 24 and above,
 * showAsDropDown limits its height to the space below the anchor.
 */
package com.dorrovio.employeemanager.module.work.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.AddWorkActivity_new;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.activity.AddRepairActivity;

public class WorkDetailPopup extends PopupWindow {

    private final View view;
    private Activity activity;
    /**
     * Read when a button is tapped. Call setJobSerial before showing the popup, or the extra is
     * sent as null.
     */
    private String jobSerial;

    public WorkDetailPopup(Activity mContext) {
        super(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout size is not applied; initPopupWindow sets
        // the size instead.
        view = inflater.inflate(R.layout.popwindow_work_detail_new_layout, null);
        this.activity = mContext;
        initView();
        initPopupWindow();
    }

    public void setJobSerial(String jobSerial) {
        this.jobSerial = jobSerial;
    }

    private void initView() {
        Button btn_add_new_work = (Button) view.findViewById(R.id.btn_add_new_work);
        Button btn_add_new_workorder = (Button) view.findViewById(R.id.btn_add_new_workorder);
        btn_add_new_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addIntent = new Intent(activity, AddWorkActivity_new.class);
                addIntent.putExtra("jobSerial", jobSerial);
                activity.startActivity(addIntent);
                dismissPopup();
            }
        });

        btn_add_new_workorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addIntent = new Intent(activity, AddRepairActivity.class);
                addIntent.putExtra("jobSerial", jobSerial);
                addIntent.putExtra("repaircateType", RepairModel.RepaircateType.GGBX);
                activity.startActivity(addIntent);
                dismissPopup();
            }
        });

        view.findViewById(R.id.v_change_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }

    private void initPopupWindow() {
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 0x00FFFFFF has alpha 0, so the backdrop is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
    }

    /**
     * Goes through the overridden showAsDropDown below, so the height adjustment applies.
     */
    public void showAtAnchor(View v) {
        showAsDropDown(v);
    }

    public void dismissPopup() {
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ a full-height popup covers the anchor, so limit it to the space below the anchor
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFram = new Rect();
            anchor.getGlobalVisibleRect(visibleFram);
            // Example: on a 1920-pixel-tall display with the anchor's bottom edge at 300, the
            // popup becomes 1620 pixels tall.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFram.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
