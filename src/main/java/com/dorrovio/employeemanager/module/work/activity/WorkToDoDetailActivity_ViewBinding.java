/*
 * Looks up every view of the to-do detail layout under source and stores it in the matching field
 * of the screen, then clears those same fields again in unbind. The constructor must run once the
 * screen's layout is in place under source, because each lookup fails at once when its id is
 * missing or the view has another type. Construction and unbind form a pair: one binding object
 * serves one target, and unbind may be called only once. Any field added to the constructor must
 * also be cleared in unbind, or the screen keeps holding that view.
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
 * Binds the detail, the completion form with its attachments and the delay row of the to-do screen.
 */
public class WorkToDoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The screen whose fields are filled. Unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private WorkToDoDetailActivity target;

    /**
     * Must run on the main thread, as it reads views from the live hierarchy.
     */
    @UiThread
    public WorkToDoDetailActivity_ViewBinding(final WorkToDoDetailActivity target, View source) {
        // Stored before any lookup so that unbind can reach the same screen later.
        this.target = target;

        // Each findRequiredViewAsType finds the id under source and casts the view to the given
        // class. It throws IllegalStateException when the view is absent or of another type, and
        // the quoted text only names the field in that message. A failure stops the binding part
        // way, so the fields after it stay unset.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
        target.commonTitleLayoutRoot = Utils.findRequiredViewAsType(source, R.id.common_title_layout_root, "field 'commonTitleLayoutRoot'", RelativeLayout.class);
        target.rvDaibanContentImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_content_image, "field 'rvDaibanContentImage'", RecyclerView.class);
        target.ivContentFile = Utils.findRequiredViewAsType(source, R.id.iv_content_file, "field 'ivContentFile'", ImageView.class);
        target.tvContentFile = Utils.findRequiredViewAsType(source, R.id.tv_content_file, "field 'tvContentFile'", TextView.class);
        target.tvContentFileType = Utils.findRequiredViewAsType(source, R.id.tv_content_file_type, "field 'tvContentFileType'", TextView.class);
        target.llContentFile = Utils.findRequiredViewAsType(source, R.id.ll_content_file, "field 'llContentFile'", LinearLayout.class);
        target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_jobDesc, "field 'tvJobDesc'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_createName, "field 'tvCreateName'", TextView.class);
        target.tvCreatePosName = Utils.findRequiredViewAsType(source, R.id.tv_createPosName, "field 'tvCreatePosName'", TextView.class);
        target.ivCreatePhone = Utils.findRequiredViewAsType(source, R.id.iv_create_Phone, "field 'ivCreatePhone'", ImageView.class);
        target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
        target.tvExecutePosName = Utils.findRequiredViewAsType(source, R.id.tv_executePosName, "field 'tvExecutePosName'", TextView.class);
        target.ivExecutePhone = Utils.findRequiredViewAsType(source, R.id.iv_execute_phone, "field 'ivExecutePhone'", ImageView.class);
        target.tvPlanOverTime = Utils.findRequiredViewAsType(source, R.id.tv_planOverTime, "field 'tvPlanOverTime'", TextView.class);
        target.tvAuditerName = Utils.findRequiredViewAsType(source, R.id.tv_auditerName, "field 'tvAuditerName'", TextView.class);
        target.tvAuditerPosName = Utils.findRequiredViewAsType(source, R.id.tv_auditerPosName, "field 'tvAuditerPosName'", TextView.class);
        target.ivAuditerPhone = Utils.findRequiredViewAsType(source, R.id.iv_auditer_phone, "field 'ivAuditerPhone'", ImageView.class);
        // Bound as ContainsEmojiEditText, so the layout must declare that class or a subclass of
        // it for the cast to succeed.
        target.etDaibanZhixing = Utils.findRequiredViewAsType(source, R.id.et_daiban_zhixing, "field 'etDaibanZhixing'", ContainsEmojiEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
        target.rvDaibanImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_image, "field 'rvDaibanImage'", RecyclerView.class);
        // Only rgDaiban is bound as a RadioGroup. rgDaibanYanshi and rgDaibanWancheng are bound as
        // RadioButton, despite their prefix, and the layout must declare them as such.
        target.rgDaiban = Utils.findRequiredViewAsType(source, R.id.rg_daiban, "field 'rgDaiban'", RadioGroup.class);
        target.rgDaibanYanshi = Utils.findRequiredViewAsType(source, R.id.rg_daiban_yanshi, "field 'rgDaibanYanshi'", RadioButton.class);
        target.rgDaibanWancheng = Utils.findRequiredViewAsType(source, R.id.rg_daiban_wancheng, "field 'rgDaibanWancheng'", RadioButton.class);
        target.tvDaibanDate = Utils.findRequiredViewAsType(source, R.id.tv_daiban_date, "field 'tvDaibanDate'", TextView.class);
        // findRequiredView does the same lookup without a cast, so vLine1, vLine2, dividePic and
        // divideVideo accept a view of any type.
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.rlYanshizhi = Utils.findRequiredViewAsType(source, R.id.rl_yanshizhi, "field 'rlYanshizhi'", RelativeLayout.class);
        target.rlQueding = Utils.findRequiredViewAsType(source, R.id.rl_queding, "field 'rlQueding'", RelativeLayout.class);
        target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        target.llZhuangtai = Utils.findRequiredViewAsType(source, R.id.ll_zhuangtai, "field 'llZhuangtai'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.tvFileType = Utils.findRequiredViewAsType(source, R.id.tv_file_type, "field 'tvFileType'", TextView.class);
        target.ivDeleteFile = Utils.findRequiredViewAsType(source, R.id.iv_delete_file, "field 'ivDeleteFile'", ImageView.class);
        target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
        target.btDaibanConfirm = Utils.findRequiredViewAsType(source, R.id.bt_daiban_confirm, "field 'btDaibanConfirm'", Button.class);
        target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        target.dividePic = Utils.findRequiredView(source, R.id.divide_pic, "field 'dividePic'");
        target.tvAddVideo = Utils.findRequiredViewAsType(source, R.id.tv_add_video, "field 'tvAddVideo'", TextView.class);
        target.divideVideo = Utils.findRequiredView(source, R.id.divide_video, "field 'divideVideo'");
        target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
        target.llZhixingqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_zhixingqingkuang, "field 'llZhixingqingkuang'", LinearLayout.class);
        target.viewWorkinfoParentLocationRoot = Utils.findRequiredViewAsType(source, R.id.view_workinfo_parent_location_root, "field 'viewWorkinfoParentLocationRoot'", LinearLayout.class);
        // This is the last lookup; all fields are set only once it returns.
        target.scWorkTodo = Utils.findRequiredViewAsType(source, R.id.sc_work_todo, "field 'scWorkTodo'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the screen's fields are.
        WorkToDoDetailActivity target = this.target;
        // A second call finds null here and throws, so callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the screen be collected even if this binding object is kept.
        this.target = null;

        // Every field set in the constructor is nulled here, in the same order, so the screen
        // keeps no view from a destroyed layout. A field left out of this list would keep its view
        // alive.
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rightLayout = null;
        target.commonTitleLayoutRoot = null;
        target.rvDaibanContentImage = null;
        target.ivContentFile = null;
        target.tvContentFile = null;
        target.tvContentFileType = null;
        target.llContentFile = null;
        target.tvJobDesc = null;
        target.tvCreateTime = null;
        target.tvCreateName = null;
        target.tvCreatePosName = null;
        target.ivCreatePhone = null;
        target.tvEmpName = null;
        target.tvExecutePosName = null;
        target.ivExecutePhone = null;
        target.tvPlanOverTime = null;
        target.tvAuditerName = null;
        target.tvAuditerPosName = null;
        target.ivAuditerPhone = null;
        target.etDaibanZhixing = null;
        target.tvCount = null;
        target.tvMaxCount = null;
        target.rvDaibanImage = null;
        target.rgDaiban = null;
        target.rgDaibanYanshi = null;
        target.rgDaibanWancheng = null;
        target.tvDaibanDate = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.rlYanshizhi = null;
        target.rlQueding = null;
        target.llAddPic = null;
        target.llZhuangtai = null;
        target.tvStatus = null;
        target.llAddVideo = null;
        target.ivVideo = null;
        target.tvVideo = null;
        target.ivDeleteVideo = null;
        target.llVideo = null;
        target.llAddFile = null;
        target.ivFile = null;
        target.tvFile = null;
        target.tvFileType = null;
        target.ivDeleteFile = null;
        target.llFile = null;
        target.btDaibanConfirm = null;
        target.tvAddPic = null;
        target.dividePic = null;
        target.tvAddVideo = null;
        target.divideVideo = null;
        target.tvAddFile = null;
        target.llZhixingqingkuang = null;
        target.viewWorkinfoParentLocationRoot = null;
        target.scWorkTodo = null;
    }
}
