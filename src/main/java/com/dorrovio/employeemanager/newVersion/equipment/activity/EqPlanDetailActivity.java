/*
 * Shows the details of one equipment plan item, opened through start with the item id and a plan
 * type. initData binds the views, reads both extras, then asks EqModel for the plan detail. On
 * success it fills the text fields, hides the fee row for a zero budget and picks labels and time
 * rows from the plan type. On failure it shows the message as a toast.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanDetailBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

public class EqPlanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_eq_name)
    TextView tvEqName;
    @BindView(R.id.tv_eq_num)
    TextView tvEqNum;
    @BindView(R.id.tv_eq_project)
    TextView tvEqProject;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_do_time)
    TextView tvDoTime;
    @BindView(R.id.rl_do_time)
    RelativeLayout rlDoTime;
    @BindView(R.id.tv_plan_cycle)
    TextView tvPlanCycle;
    @BindView(R.id.rl_plan_cycle)
    RelativeLayout rlPlanCycle;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_content_name)
    TextView tvContentName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_plan_starttime)
    TextView tvPlanStarttime;
    @BindView(R.id.rl_plan_starttime)
    RelativeLayout rlPlanStarttime;
    @BindView(R.id.tv_plan_endtime)
    TextView tvPlanEndtime;
    @BindView(R.id.rl_plan_endtime)
    RelativeLayout rlPlanEndtime;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;

    /**
     * Id of the plan item to load, read from the "itemId" extra that start puts into the intent.
     */
    private String itemId;
    /**
     * Chooses between the repair layout (WEIXIU) and the layout used for every other value; null
     * if the extra is absent.
     */
    private EqPlanActivity_252.PlanType planType;


    /**
     * The extra keys written here must match the keys initData reads; planType travels through the
     * Serializable overload of putExtra.
     */
    public static void start(Activity activity, EqPlanActivity_252.PlanType planType, String itemId) {
        activity.startActivity(new Intent(activity, EqPlanDetailActivity.class).putExtra("itemId", itemId).putExtra("planType", planType));
    }

    @Override
    protected void initData() {
        // Must run before any bound field is used; every view access below depends on it.
        ButterKnife.bind(this);
        itemId = getIntent().getStringExtra("itemId");
        // The Serializable extra is cast back to the enum type; a missing extra gives null, which
        // later falls into the non-WEIXIU branch.
        planType = (EqPlanActivity_252.PlanType) getIntent().getSerializableExtra("planType");

        tvTitle.setText("计划详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The detail loads through a callback, so the views are filled only when loadSuccess runs,
        // not when initData returns.
        new EqModel().getPlanDetail(this, itemId, new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                // The callback receives a plain Object, which is cast to the detail bean this
                // screen expects.
                showDetail((EqPlanDetailBean) object);
            }

            // Every field is read through object.getResult(), so the result must be present for
            // this method to fill the screen.
            public void showDetail(EqPlanDetailBean object) {
                tvEqNum.setText(object.getResult().getEquipId());
                tvEqName.setText(object.getResult().getEquipName());
                tvDuty.setText(object.getResult().getPosName());
                tvEqProject.setText(object.getResult().getOrgName());
                tvPosition.setText(object.getResult().getEquipArea());
                tvWay.setText(object.getResult().getDealType());
                tvContent.setText(object.getResult().getDetail());

                // Exact comparison with 0.0: a budget of 0.0 hides the whole fee row, while 1500.0
                // keeps it visible and shows "1500.0" through string concatenation.
                if (object.getResult().getBudget() == 0.0) {
                    llFee.setVisibility(View.GONE);
                } else {
                    llFee.setVisibility(View.VISIBLE);
                    tvFee.setText(object.getResult().getBudget() + "");
                }
                // Rows are only switched to VISIBLE here and never hidden, so each branch shows
                // just its own rows. WEIXIU gets one time row filled from getStartTime; any other
                // type, null included, gets begin, end and cycle rows.
                if (planType == EqPlanActivity_252.PlanType.WEIXIU) {
                    tvWayName.setText("维修方式:");
                    tvContentName.setText("维修内容:");
                    rlDoTime.setVisibility(View.VISIBLE);
                    tvDoTime.setText(object.getResult().getStartTime());
                } else {
                    tvWayName.setText("保养方式:");
                    tvContentName.setText("保养内容:");
                    rlPlanStarttime.setVisibility(View.VISIBLE);
                    rlPlanEndtime.setVisibility(View.VISIBLE);
                    tvPlanStarttime.setText(object.getResult().getBeginTime());
                    tvPlanEndtime.setText(object.getResult().getEndTime());
                    rlPlanCycle.setVisibility(View.VISIBLE);
                    tvPlanCycle.setText(object.getResult().getCycle());
                }
            }

            @Override
            public void loadFailed(String failedMsg) {
                // The failure message from the model is shown as is, and the fields keep their
                // layout values.
                ToastUtils.showToast(failedMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen; its ids must include every view bound by the companion
        // binding class.
        return R.layout.activity_25_eq_plan_detail;
    }


}
