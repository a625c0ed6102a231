/*
 * Lets the user pick one staff member as handler for a repair work order and submits that choice.
 * initData reads the work order code and operation id from the launching Intent, wires the
 * title-bar submit and back actions, the search box and a pull-to-refresh list, then starts the
 * first refresh. Every refresh clears the shared staffList, sets pageNumber to 1 and calls
 * loadPage. loadPage uses the work-order staff query when the search box is empty and the text
 * search otherwise; both report to staffLoadCallback, whose success path appends the page in
 * handleStaffList. Submit sends the checked member's phone through RepairModel.repairOperate and
 * closes the screen on success.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairStaffAdapter;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * Description 选择处理人
 */
public class ChooseRepairReceiveStaffActivity extends BaseActivity {

    @BindView(R.id.rc_staff)
    RecyclerView rcStaff;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.searchBtn)
    ImageView searchBtn;
    /**
     * Operation id passed in by start() under the "intentOperateId" extra; it is forwarded
     * unchanged to repairOperate on submit.
     */
    private String operateId;

    private RepairModel repairModel;
    private ChooseRepairStaffAdapter staffAdapter;
    private ArrayList<PropertyPersonnelInfoBean> staffList;
    /**
     * Next page to request. Each refresh sets it to 1 and each successful page increments it, so
     * load-more asks for the page after the last one received.
     */
    private int pageNumber;
    private String workorderCode;

    /**
     * Shared by both query paths in loadPage. On failure it stops both the refresh and load-more
     * animations so the layout can be pulled again, and shows the message; the list keeps whatever
     * rows it already had.
     */
    LoadCallback staffLoadCallback = new LoadCallback() {
        @Override
        public void loadSuccess(Object result) {
            handleStaffList((RepairQueryEmpListBean) result);
        }

        @Override
        public void loadFailed(String msg) {
            refresh.finishLoadmore();
            refresh.finishRefreshing();
            ToastUtils.showToast(msg);
        }
    };

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        tvTitle.setText("选择处理人");
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs a checked staff member in the adapter; otherwise only a prompt
                // toast is shown and nothing is sent.
                if (staffAdapter != null && staffAdapter.getCheckedStaff() != null) {
                    // Only the work order code, operation id and the chosen member's phone carry
                    // values. The remaining string arguments are sent empty, and the argument
                    // before the callback is null. The screen closes only after the success
                    // callback.
                    repairModel.repairOperate(ChooseRepairReceiveStaffActivity.this, workorderCode,
                            operateId, "",
                            staffAdapter.getCheckedStaff().getEmpPhone(),
                            "", "", "", "", "", "", "", "", "",
                            null, new LoadCallback<ResponseBean>() {
                                @Override
                                public void loadSuccess(ResponseBean result) {
                                    finish();
                                    ToastUtils.showToast(result.getMsg());
                                }

                                @Override
                                public void loadFailed(String msg) {
                                    ToastUtils.showToast(msg);
                                }
                            });
                } else {
                    ToastUtils.showToast(" 请选择人员");
                }
            }
        });

        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // These keys must match the ones written by start(); a missing extra leaves the field
        // null.
        operateId = getIntent().getStringExtra("intentOperateId");
        workorderCode = getIntent().getStringExtra("intentWorkorderCode");
        rcStaff.setLayoutManager(new LinearLayoutManager(this));
        repairModel = new RepairModel();

        staffList = new ArrayList<>();
        staffAdapter = new ChooseRepairStaffAdapter(this, staffList);
        rcStaff.setAdapter(staffAdapter);

        LoadingView loadingView = new LoadingView(this);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(loadingView);
        // Load-more stays off until handleStaffList receives a page that is not the last one.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
                                         @Override
                                         public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                             // Clearing the list and resetting to page 1 makes
                                             // every search or pull-down start from a fresh first
                                             // page instead of appending to old results.
                                             staffList.clear();
                                             staffAdapter.notifyDataSetChanged();
                                             pageNumber = 1;
                                             loadPage(pageNumber);
                                         }

                                         @Override
                                         public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                             // Uses pageNumber as advanced by the last successful
                                             // page; a failed load leaves it unchanged, so the
                                             // same page is requested again.
                                             loadPage(pageNumber);
                                         }
                                     }
        );

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied search box calls refresh.startRefresh() and hides the keyboard. With the box
                // empty, loadPage then uses the unfiltered query.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    refresh.startRefresh();
                    hideSoftKeyboard();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search action is consumed with a hint toast instead of reloading. A
                    // non-empty one hides the keyboard and refreshes, and loadPage then picks the
                    // text search because the box has text.
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                        return true;
                    }
                    hideSoftKeyboard();
                    refresh.startRefresh();
                }
                // Returns false for handled non-empty searches and for every other action, leaving
                // the editor's default handling in place.
                return false;
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                    return;
                }
                hideSoftKeyboard();
                refresh.startRefresh();
            }
        });

        // Initial load: this triggers onRefresh, which requests page 1.
        refresh.startRefresh();
    }

    /**
     * Handles one successful page: stops both animations, unchecks the new entries, appends them
     * to the list the adapter shows and advances pageNumber. It then swaps between the list and
     * the empty view and enables load-more only when more pages exist. For example, after a
     * refresh the first page moves pageNumber from 1 to 2, and the next load-more requests page 2.
     */
    private void handleStaffList(RepairQueryEmpListBean staffBean) {
        refresh.finishLoadmore();
        refresh.finishRefreshing();
        // Each incoming entry is set unchecked before it reaches the adapter, whatever state the
        // response carried.
        for (PropertyPersonnelInfoBean bean : staffBean.getResult().getList()) {
            bean.setCheck(false);
        }
        staffList.addAll(staffBean.getResult().getList());
        staffAdapter.notifyDataSetChanged();
        pageNumber++;

        // Checks the adapter's total item count rather than this page, so an empty later page
        // still shows the list when earlier pages had rows.
        if (staffAdapter.getItemCount() == 0) {
            rcStaff.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rcStaff.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }

        if (staffBean.getResult().isIsLastPage()) {
            refresh.setEnableLoadmore(false);
        } else {
            refresh.setEnableLoadmore(true);
        }
    }

    /**
     * Chooses the query by the search box text at call time. Empty text loads staff for the work
     * order code; otherwise the typed text goes to queryEmpInfo without the work order code.
     */
    private void loadPage(int pageNumber) {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            repairModel.repairQueryEmpList(this, pageNumber, workorderCode, staffLoadCallback);
        } else {
            repairModel.queryEmpInfo(this, pageNumber, etSearch.getText().toString(), staffLoadCallback);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_24_choose_repair_receive_staff;
    }

    /**
     * Launch helper that puts the two extras under the keys initData reads back; note the argument
     * order, work order code first, then operation id.
     */
    public static void start(Activity activity, String workorderCode, String operateId) {
        activity.startActivity(new Intent(activity, ChooseRepairReceiveStaffActivity.class)
                .putExtra("intentOperateId", operateId)
                .putExtra("intentWorkorderCode", workorderCode));
    }
}
