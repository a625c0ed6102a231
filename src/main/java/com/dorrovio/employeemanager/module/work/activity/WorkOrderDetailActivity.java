/*
 * Shows a work order screen. The layout's views are bound into fields, a picture grid is filled
 * from a fixed five-entry list, and clicks on the left title view and three buttons are routed
 * through one handler. The receive button hides both order buttons and reveals the bottom panel;
 * cancel and submit each show a fixed toast.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.adapter.PicGridAdapter;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.MyGridView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

public class WorkOrderDetailActivity extends BaseActivity {

    /**
     * These fields are package-private because ButterKnife assigns them directly. They stay null
     * until bind runs in initData.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_maintain_num)
    TextView tvMaintainNum;
    @BindView(R.id.tv_handle_state)
    TextView tvHandleState;
    @BindView(R.id.tv_maintain_content)
    TextView tvMaintainContent;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_maintain_info)
    TextView tvMaintainInfo;
    @BindView(R.id.tv_maintain_contacts)
    TextView tvMaintainContacts;
    @BindView(R.id.btn_receive_order)
    Button btnReceiveOrder;
    @BindView(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_detail_bottom)
    PercentLinearLayout llDetailBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_detail;
    }

    @Override
    protected void initData() {
        // Must run before any field access below; tvTitle and gridView are null until it does.
        ButterKnife.bind(this);
        tvTitle.setText("工单详情");
        // The adapter receives a list of five entries built here rather than loaded from
        // elsewhere.
        ArrayList<String> list = new ArrayList<>();

        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        PicGridAdapter picGridAdapter = new PicGridAdapter(this,list);
        gridView.setAdapter(picGridAdapter);
    }

    @OnClick({R.id.tv_left,R.id.btn_receive_order,R.id.btn_cancel_order,R.id.btn_submit})
    public void clickView(View view){
        // The keyboard is hidden for every bound click before the id is checked, including the
        // left view that finishes the activity.
        PhoneUtils.hideSoftKeyboard(this);
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_submit:
                showSubmitToast();
                break;

            case R.id.btn_receive_order:
                // Only this branch changes visibility. Nothing in the class shows the order
                // buttons again, so they stay hidden for the rest of this activity instance.
                showDetailBottom();
                break;
            case R.id.btn_cancel_order:
                showOwnerAbsentToast();
                break;
        }
    }

    private void showDetailBottom() {
        btnCancelOrder.setVisibility(View.GONE);
        btnReceiveOrder.setVisibility(View.GONE);
        llDetailBottom.setVisibility(View.VISIBLE);

    }

    private void showOwnerAbsentToast() {
        ToastUtils.showToast("业主不在家");
    }

    private void showSubmitToast() {
        ToastUtils.showToast("提交");

    }
}
