/*
 * Connects each view field of HistoryRepairDetailActivity to its view in the detail layout, and
 * releases those fields again. The constructor resolves every field by id under the source view.
 * It checks both that the view exists and that it has the declared type, then assigns it directly
 * into the activity's package-private fields. unbind works for one call only: it first forgets the
 * activity and then nulls each field that the constructor set.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class HistoryRepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value afterwards marks the binding as
     * spent.
     */
    private HistoryRepairDetailActivity target;

    @UiThread
    public HistoryRepairDetailActivity_ViewBinding(HistoryRepairDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or points to a view of a
        // different type, and names the field in the message.
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvRepairOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_time, "field 'tvRepairOrderTime'", TextView.class);
        target.tvRepairOrderType = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_type, "field 'tvRepairOrderType'", TextView.class);
        target.tvRepairOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_area, "field 'tvRepairOrderArea'", TextView.class);
        target.tvRepairDescription = Utils.findRequiredViewAsType(source, R.id.tv_repair_description, "field 'tvRepairDescription'", TextView.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        target.rvTrace = Utils.findRequiredViewAsType(source, R.id.rvTrace, "field 'rvTrace'", RecyclerView.class);
        target.llRepairOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_repair_order_status, "field 'llRepairOrderStatus'", LinearLayout.class);
        // The equipment-code views are resolved like the others, so the layout must contain these
        // ids or the binding fails.
        target.tvEquipmentCode = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'", TextView.class);
        target.tvGoEquipmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_go_equipment_details, "field 'tvGoEquipmentDetails'", TextView.class);
        target.llRepairOrderEquipmentCode = Utils.findRequiredViewAsType(source, R.id.ll_repair_order_equipment_code, "field 'llRepairOrderEquipmentCode'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    /**
     * Any subclass that overrides unbind must call this version so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        HistoryRepairDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails the check above
        // instead of clearing again.
        this.target = null;

        // Nulling each field after the target reference is dropped lets the views be collected
        // even while the activity object is still referenced.
        target.tvRepairOrderNumber = null;
        target.tvRepairOrderTime = null;
        target.tvRepairOrderType = null;
        target.tvRepairOrderArea = null;
        target.tvRepairDescription = null;
        target.rvImages = null;
        target.rvTrace = null;
        target.llRepairOrderStatus = null;
        target.tvEquipmentCode = null;
        target.tvGoEquipmentDetails = null;
        target.llRepairOrderEquipmentCode = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
    }
}
