/*
 * Binds the views of an add-repair screen's layout to fields of an AddRepairActivity, wires three
 * click handlers back to it, and later undoes all of this. The constructor looks up each view by
 * id under the given root, casts it to the field's type, and stores it on the activity. Three
 * clickable rows get debounced listeners that forward to the activity's onViewClicked overloads.
 * unbind then nulls every field it set and detaches those listeners, and it may be called only
 * once per binding.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;

public class AddRepairActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, and that null is how a second
     * unbind call is detected and rejected.
     */
    private AddRepairActivity target;

    /**
     * These three clickable views are kept here, as well as on the activity where one is stored
     * there, so that unbind can still reach them to remove their listeners after the activity's
     * fields are nulled. The locating-info view has no activity field at all, so this is its only
     * reference.
     */
    private View startTimeView;
    private View endTimeView;
    private View locatingInfoView;

    /**
     * Must run on the main thread because it reads the view tree and installs listeners on it.
     */
    @UiThread
    public AddRepairActivity_ViewBinding(final AddRepairActivity target, View source) {
        this.target = target;

        // Reused as scratch for each view that needs both a field and a click listener, so the
        // lookup is done once and the same instance gets both.
        View view;
        // findRequiredViewAsType fails with an exception that includes the quoted description if
        // the id is absent from the layout or the view is not of the requested class. Any layout
        // change that drops or retypes one of these ids therefore breaks binding at screen
        // creation, not later on first use.
        target.cbPublicFix = Utils.findRequiredViewAsType(source, R.id.cb_public_fix, "field 'cbPublicFix'", CheckBox.class);
        target.cbHomeFix = Utils.findRequiredViewAsType(source, R.id.cb_home_fix, "field 'cbHomeFix'", CheckBox.class);
        target.tvFixType = Utils.findRequiredViewAsType(source, R.id.tv_fix_type, "field 'tvFixType'", TextView.class);
        target.llFixType = Utils.findRequiredViewAsType(source, R.id.ll_fix_type, "field 'llFixType'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        // vName, vPhone, vStartTime and vEndTime are kept as plain View, so no cast or type check
        // is applied to them.
        target.vName = Utils.findRequiredView(source, R.id.v_name, "field 'vName'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
        target.etAddRepairDescription = Utils.findRequiredViewAsType(source, R.id.et_add_repair_description, "field 'etAddRepairDescription'", ContainsEmojiEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
        target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        target.rvXinzengImage = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'rvXinzengImage'", RecyclerView.class);
        target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
        target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.tvAddVoice = Utils.findRequiredViewAsType(source, R.id.tv_add_voice, "field 'tvAddVoice'", TextView.class);
        target.llAddVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'llAddVoice'", LinearLayout.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.tvFileVoice = Utils.findRequiredViewAsType(source, R.id.tv_file_voice, "field 'tvFileVoice'", TextView.class);
        target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
        target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
        target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.cbAutomatic = Utils.findRequiredViewAsType(source, R.id.cb_automatic, "field 'cbAutomatic'", CheckBox.class);
        target.cbManual = Utils.findRequiredViewAsType(source, R.id.cb_manual, "field 'cbManual'", CheckBox.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_LocationInfo, "field 'tvLocationInfo'", TextView.class);
        target.thumbMapImg = Utils.findRequiredViewAsType(source, R.id.thumbMapImg, "field 'thumbMapImg'", ImageView.class);
        target.vStartTime = Utils.findRequiredView(source, R.id.v_start_time, "field 'vStartTime'");
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in the error. castView on the next line then checks that the found view really is a
        // LinearLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        startTimeView = view;
        // The debouncing listener drops a second click that arrives while the first is still being
        // handled, so a fast double tap opens one time picker, not two. The clicked view is passed
        // on so one onViewClicked(View) can tell the start row from the end row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vEndTime = Utils.findRequiredView(source, R.id.v_end_time, "field 'vEndTime'");
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        endTimeView = view;
        // Same pattern as the start-time row, and it reaches the same onViewClicked(View) method,
        // so the activity must branch on the clicked view's id to tell the two rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is only wired for clicks and is not stored on the activity, so the lookup
        // description mentions just the method.
        view = Utils.findRequiredView(source, R.id.locatingInfoLayout, "method 'onViewClicked'");
        locatingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the no-argument onViewClicked overload, unlike the two time rows, so the
                // location row is handled separately from the time rows on the activity.
                target.onViewClicked();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, or the views and listeners it
     * clears would stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and this.target cleared before any other work. A second call
        // therefore hits the null check and throws, instead of clearing fields twice.
        AddRepairActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views lets the activity drop its references to the layout once it is torn
        // down. Any later use of these fields on the activity will then hit a null.
        target.cbPublicFix = null;
        target.cbHomeFix = null;
        target.tvFixType = null;
        target.llFixType = null;
        target.etName = null;
        target.llName = null;
        target.vName = null;
        target.etPhone = null;
        target.llPhone = null;
        target.vPhone = null;
        target.tvPosition = null;
        target.llPosition = null;
        target.etAddRepairDescription = null;
        target.tvCount = null;
        target.tvMaxCount = null;
        target.tvAddPic = null;
        target.llAddPic = null;
        target.rvXinzengImage = null;
        target.tvAddVideo = null;
        target.llAddVideo = null;
        target.ivVideo = null;
        target.tvVideo = null;
        target.ivDeleteVideo = null;
        target.llVideo = null;
        target.tvAddVoice = null;
        target.llAddVoice = null;
        target.ivVoice = null;
        target.tvVoice = null;
        target.tvFileVoice = null;
        target.ivDeleteVoice = null;
        target.llVoice = null;
        target.tvAddFile = null;
        target.llAddFile = null;
        target.ivFile = null;
        target.tvFile = null;
        target.tvFileType = null;
        target.ivDeleteFile = null;
        target.llFile = null;
        target.cbAutomatic = null;
        target.cbManual = null;
        target.btnCommit = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLocationInfo = null;
        target.thumbMapImg = null;
        target.vStartTime = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.vEndTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;

        // The anonymous listeners capture the activity through the final constructor parameter, so
        // removing them breaks the path from the views back to the activity. These three fields
        // are assigned unconditionally in the constructor, so they are non-null here whenever
        // construction finished.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        locatingInfoView.setOnClickListener(null);
        locatingInfoView = null;
    }
}
