/*
 * Wires the view fields of WorkOverTimeDetailActivity to the views under source, in field-name
 * order, and clears them in the same order in unbind. No click listeners are set here, so unbind
 * only resets fields. unbind throws on a second call.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;

/**
 * Binds the detail and the summary form with its attachments of the overtime screen.
 */
public class WorkOverTimeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null value means the bindings
     * are already gone.
     */
    private WorkOverTimeDetailActivity target;

    /**
     * target is declared final, but nothing here captures it, since no listener is created.
     */
    @UiThread
    public WorkOverTimeDetailActivity_ViewBinding(final WorkOverTimeDetailActivity target, View source) {
        this.target = target;

        // Each typed lookup throws, naming the quoted field, when the id is missing under source
        // or its view does not have the given class.
        target.btDaibanConfirm = Utils.findRequiredViewAsType(source, R.id.bt_daiban_confirm, "field 'btDaibanConfirm'", Button.class);
        target.commonTitleLayoutRoot = Utils.findRequiredViewAsType(source, R.id.common_title_layout_root, "field 'commonTitleLayoutRoot'", RelativeLayout.class);
        // dividePic, divideVideo and vLine2 use the untyped lookup, so any view class in the
        // layout satisfies them. The lookup still throws when the id is missing.
        target.dividePic = Utils.findRequiredView(source, R.id.divide_pic, "field 'dividePic'");
        target.divideVideo = Utils.findRequiredView(source, R.id.divide_video, "field 'divideVideo'");
        // etDaibanZhixing is bound as ContainsEmojiEditText, so the layout must declare that class
        // or a subclass, not a plain EditText.
        target.etDaibanZhixing = Utils.findRequiredViewAsType(source, R.id.et_daiban_zhixing, "field 'etDaibanZhixing'", ContainsEmojiEditText.class);
        // ivAuditerPhone, ivCreatePhone and ivExecutePhone are bound as plain ImageViews. Their
        // ids differ in case, as iv_create_Phone shows, and each must match the layout exactly.
        target.ivAuditerPhone = Utils.findRequiredViewAsType(source, R.id.iv_auditer_phone, "field 'ivAuditerPhone'", ImageView.class);
        target.ivContentFile = Utils.findRequiredViewAsType(source, R.id.iv_content_file, "field 'ivContentFile'", ImageView.class);
        target.ivCreatePhone = Utils.findRequiredViewAsType(source, R.id.iv_create_Phone, "field 'ivCreatePhone'", ImageView.class);
        // The file and video delete icons are separate views, so each needs its own id in the
        // layout.
        target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        target.ivExecutePhone = Utils.findRequiredViewAsType(source, R.id.iv_execute_phone, "field 'ivExecutePhone'", ImageView.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        // The add rows for file, picture and video are bound as LinearLayouts. Changing one to
        // another layout class makes this cast fail at bind time.
        target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
        target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        target.llContentFile = Utils.findRequiredViewAsType(source, R.id.ll_content_file, "field 'llContentFile'", LinearLayout.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.llZhixingqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_zhixingqingkuang, "field 'llZhixingqingkuang'", LinearLayout.class);
        target.llZhuangtai = Utils.findRequiredViewAsType(source, R.id.ll_zhuangtai, "field 'llZhuangtai'", LinearLayout.class);
        // rgDaiban is bound as a RadioGroup and rgDaibanWancheng as a RadioButton. The cast
        // follows the class given here, not the field name.
        target.rgDaiban = Utils.findRequiredViewAsType(source, R.id.rg_daiban, "field 'rgDaiban'", RadioGroup.class);
        target.rgDaibanWancheng = Utils.findRequiredViewAsType(source, R.id.rg_daiban_wancheng, "field 'rgDaibanWancheng'", RadioButton.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        target.rlQueding = Utils.findRequiredViewAsType(source, R.id.rl_queding, "field 'rlQueding'", RelativeLayout.class);
        // Two RecyclerViews are bound. Only the views themselves are set here, with no adapter or
        // layout manager.
        target.rvDaibanContentImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_content_image, "field 'rvDaibanContentImage'", RecyclerView.class);
        target.rvDaibanImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_image, "field 'rvDaibanImage'", RecyclerView.class);
        // scWorkTodo is bound as the AndroidX NestedScrollView, so a framework ScrollView in the
        // layout would fail the cast.
        target.scWorkTodo = Utils.findRequiredViewAsType(source, R.id.sc_work_todo, "field 'scWorkTodo'", NestedScrollView.class);
        target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
        target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
        // Text ids here mix cases, such as tv_auditerName and tv_createTime. R.id names are
        // case-sensitive, so renaming an id in the layout breaks these references at build time.
        target.tvAuditerName = Utils.findRequiredViewAsType(source, R.id.tv_auditerName, "field 'tvAuditerName'", TextView.class);
        target.tvAuditerPosName = Utils.findRequiredViewAsType(source, R.id.tv_auditerPosName, "field 'tvAuditerPosName'", TextView.class);
        target.tvContentFile = Utils.findRequiredViewAsType(source, R.id.tv_content_file, "field 'tvContentFile'", TextView.class);
        target.tvContentFileType = Utils.findRequiredViewAsType(source, R.id.tv_content_file_type, "field 'tvContentFileType'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_createName, "field 'tvCreateName'", TextView.class);
        target.tvCreatePosName = Utils.findRequiredViewAsType(source, R.id.tv_createPosName, "field 'tvCreatePosName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
        target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
        target.tvExecutePosName = Utils.findRequiredViewAsType(source, R.id.tv_executePosName, "field 'tvExecutePosName'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
        target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_jobDesc, "field 'tvJobDesc'", TextView.class);
        // tvLeft, tvRight and ivRight get no click listener here, unlike tv_left in the work order
        // binding.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
        target.tvPlanOverTime = Utils.findRequiredViewAsType(source, R.id.tv_planOverTime, "field 'tvPlanOverTime'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        // The last lookup. Both lists follow field-name order, which makes a field bound above but
        // not reset below easy to spot.
        target.viewWorkinfoParentLocationRoot = Utils.findRequiredViewAsType(source, R.id.view_workinfo_parent_location_root, "field 'viewWorkinfoParentLocationRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field first and then clears it, so the check and all resets below act on one
        // activity.
        WorkOverTimeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset to null, so the activity holds no view after unbind. A
        // field added to the constructor needs a matching line here.
        target.btDaibanConfirm = null;
        target.commonTitleLayoutRoot = null;
        // The untyped views are cleared the same way as the typed ones.
        target.dividePic = null;
        target.divideVideo = null;
        target.etDaibanZhixing = null;
        target.ivAuditerPhone = null;
        target.ivContentFile = null;
        target.ivCreatePhone = null;
        target.ivDeleteFile = null;
        target.ivDeleteVideo = null;
        target.ivExecutePhone = null;
        target.ivFile = null;
        target.ivRight = null;
        target.ivVideo = null;
        target.llAddFile = null;
        target.llAddPic = null;
        target.llAddVideo = null;
        target.llContentFile = null;
        target.llFile = null;
        target.llVideo = null;
        target.llZhixingqingkuang = null;
        target.llZhuangtai = null;
        target.rgDaiban = null;
        target.rgDaibanWancheng = null;
        target.rightLayout = null;
        target.rlQueding = null;
        target.rvDaibanContentImage = null;
        target.rvDaibanImage = null;
        target.scWorkTodo = null;
        target.tvAddFile = null;
        target.tvAddPic = null;
        target.tvAddVideo = null;
        target.tvAuditerName = null;
        target.tvAuditerPosName = null;
        target.tvContentFile = null;
        target.tvContentFileType = null;
        target.tvCount = null;
        target.tvCreateName = null;
        target.tvCreatePosName = null;
        target.tvCreateTime = null;
        target.tvEmpName = null;
        target.tvExecutePosName = null;
        target.tvFile = null;
        target.tvFileType = null;
        target.tvJobDesc = null;
        target.tvLeft = null;
        target.tvMaxCount = null;
        target.tvPlanOverTime = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.tvVideo = null;
        target.vLine2 = null;
        target.viewWorkinfoParentLocationRoot = null;
    }
}
