/*
 * Lets the user pick one or more staff to handle a repair order and returns their phone numbers to
 * the caller. initData wires the views and listeners, then starts a refresh; each refresh or
 * load-more goes through loadStaff, which asks RepairModel for the default receiver list when the
 * keyword box is empty and for a paged keyword search otherwise. The two result handlers append
 * rows to staffList, which staffAdapter shows. In multi-select mode a second, horizontal list
 * mirrors chosenStaffList, and check flags on staffList rows are kept in step with it by matching
 * phone numbers. The commit button returns the chosen phones under "staffPhone" with RESULT_OK.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairManualStaffAdapter;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairManualStaffChooseAdapter;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryManualEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修工单——手动分配处理人
 */
public class ChooseRepairManualStaffActivity extends BaseActivity {
    @BindView(R.id.rc_manual_staff)
    RecyclerView rcManualStaff;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ed_KeyWord)
    EditText edKeyWord;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * Shows staffList; every change to that list is made in place and followed by
     * notifyDataSetChanged on this adapter.
     */
    private ChooseRepairManualStaffAdapter staffAdapter;
    /**
     * Created only in multi-select mode, so it stays null when a single choice is made.
     */
    private ChooseRepairManualStaffChooseAdapter chosenAdapter;
    /**
     * Rows currently loaded from the server; cleared on each refresh and appended to on each
     * result.
     */
    private ArrayList<PropertyPersonnelInfoBean> staffList;
    /**
     * Staff picked in multi-select mode, in the order they were tapped; null in single-select
     * mode.
     */
    private ArrayList<PropertyPersonnelInfoBean> chosenStaffList;
    private List<SelectStaffListBean.Staff> selectStaffList;
    private String fixType, fixCommId;
    /**
     * Next page to request from the keyword search; reset to 1 on refresh and raised after each
     * successful load.
     */
    private int pageNum = 1;

    /**
     * True only when the caller passed "1" as isMultipleChoose.
     */
    private boolean multipleChoose = false;

    private RepairModel repairModel;
    @BindView(R.id.rv_choose_staff)
    RecyclerView rvChooseStaff;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("选择处理人");
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onBackPressed();
            }
        });
        fixType = getIntent().getStringExtra("fixType");
        fixCommId = getIntent().getStringExtra("fixCommId");
        multipleChoose = "1".equals(getIntent().getStringExtra("isMultipleChoose"));
        staffList = new ArrayList<>();
        staffAdapter = new ChooseRepairManualStaffAdapter(this, staffList);
        rcManualStaff.setAdapter(staffAdapter);
        rcManualStaff.setLayoutManager(new LinearLayoutManager(this));
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-select mode the phones are joined with commas and the last comma is cut
                // off, so chosen phones p1 and p2 give "p1,p2,", then "p1,p2"; in single-select
                // mode the adapter supplies the checked phone.
                String staffStr = "";
                if (multipleChoose) {
                    if (chosenStaffList != null) {
                        for (PropertyPersonnelInfoBean staff : chosenStaffList) {
                            staffStr += staff.getEmpPhone() + ",";
                        }
                        if (!TextUtils.isEmpty(staffStr)) {
                            staffStr = staffStr.substring(0, staffStr.lastIndexOf(","));
                        }
                    }
                } else {
                    if (staffAdapter != null) {
                        staffStr = staffAdapter.getCheckedPhone();
                    }

                }
                // An empty result, from no selection at all, keeps the screen open with a prompt
                // instead of returning.
                if (TextUtils.isEmpty(staffStr)) {
                    ToastUtils.showToast(" 请选择人员");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("staffPhone", staffStr));
                    finish();
                }
            }
        });
        final LoadingView loadingView = new LoadingView(this);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(loadingView);
        // Load-more starts off; loadStaff and handleEmpInfo turn it on only for a keyword search
        // that has more pages.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts from an empty list and page 1, so old rows are not mixed with
                // the new query's results.
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadStaff();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadStaff();
            }
        });
        repairModel = new RepairModel();
        staffAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                selectItem((PropertyPersonnelInfoBean) item, position);
            }

            // Single-select clears every check and then checks the tapped row. Multi-select
            // toggles the row: unchecking removes the first chosenStaffList entry with the same
            // phone, checking appends the item. Both adapters are refreshed afterwards so the two
            // lists agree.
            public void selectItem(PropertyPersonnelInfoBean staffBean, int position) {
                if (!multipleChoose) {
                    for (PropertyPersonnelInfoBean staff : staffList) {
                        staff.setCheck(false);
                    }
                    staffList.get(position).setCheck(true);
                } else {
                    if (staffList.get(position).isCheck()) {
                        staffList.get(position).setCheck(false);
                        for (int i = 0; i < chosenStaffList.size(); i++) {
                            if (chosenStaffList.get(i).getEmpPhone().equals(staffBean.getEmpPhone())) {
                                chosenStaffList.remove(i);
                                break;
                            }
                        }
                    } else {
                        staffList.get(position).setCheck(true);
                        chosenStaffList.add(staffBean);
                    }
                    chosenAdapter.notifyDataSetChanged();
                }
                staffAdapter.notifyDataSetChanged();
                hideSoftKeyboard();
            }
        });
        edKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box reloads the default receiver list, since loadStaff picks that
                // query when the keyword is empty.
                if (TextUtils.isEmpty(edKeyWord.getText().toString())) {
                    refresh.startRefresh();
                    hideSoftKeyboard();
                }
            }
        });
        edKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search with an empty box only shows a hint and returns true to consume the
                // key; otherwise a refresh runs the keyword search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                        return true;
                    }
                    hideSoftKeyboard();
                    refresh.startRefresh();
                    return false;
                }
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edKeyWord.getText().toString())) {
                    ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                    return;
                }
                hideSoftKeyboard();
                refresh.startRefresh();
            }
        });
        // The chosen-list setup below runs after this first refresh is started; the result
        // handlers check chosenStaffList for null before reading it.
        refresh.startRefresh();
        if(multipleChoose){
            rvChooseStaff.setVisibility(View.VISIBLE);
            chosenStaffList = new ArrayList<>();
            selectStaffList = new ArrayList<>();
            chosenAdapter = new ChooseRepairManualStaffChooseAdapter(this,chosenStaffList);
            rvChooseStaff.setAdapter(chosenAdapter);
            rvChooseStaff.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            chosenAdapter.setListener(new ChooseRepairManualStaffChooseAdapter.OnStaffClickListener() {
                @Override
                public void onStaffClick(int pos) {
                    for (PropertyPersonnelInfoBean staff : staffList) {
                        if (chosenStaffList.get(pos).getEmpPhone().equals(staff.getEmpPhone())) {
                            staff.setCheck(false);
                        }
                    }
                    staffAdapter.notifyDataSetChanged();
                    chosenStaffList.remove(pos);
                    chosenAdapter.notifyDataSetChanged();
                }
            });
        }else{
            rvChooseStaff.setVisibility(View.GONE);
        }
    }

    /**
     * The default receiver query is filtered by fixType and fixCommId and is not paged, so
     * load-more is turned off for it; the keyword search sends pageNum and the current text.
     */
    private void loadStaff() {
        if (TextUtils.isEmpty(edKeyWord.getText().toString())) {
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);
            repairModel.queryReceiver(this, fixType, fixCommId, new LoadCallback() {
                @Override
                public void loadSuccess(Object parseObject) {
                    handleManualStaffs((RepairQueryManualEmpListBean) parseObject);
                }

                @Override
                public void loadFailed(String error) {
                    // Only the refresh header is closed here because load-more is off for this
                    // query.
                    refresh.finishRefreshing();
                    ToastUtils.showToast(error);
                }
            });
        } else {
            repairModel.queryEmpInfo(this, pageNum, edKeyWord.getText().toString(), new LoadCallback() {
                @Override
                public void loadSuccess(Object parseObject) {
                    handleEmpInfo((RepairQueryEmpListBean) parseObject);
                }

                @Override
                public void loadFailed(String error) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                    ToastUtils.showToast(error);
                }
            });
        }
    }

    /**
     * In multi-select mode each incoming row whose phone matches a chosen entry is checked before
     * it is appended, so earlier choices still show as checked after a reload. The empty view
     * replaces the list when the adapter has no rows.
     */
    private void handleManualStaffs(RepairQueryManualEmpListBean result) {
        refresh.finishRefreshing();
        if (multipleChoose) {
            List<PropertyPersonnelInfoBean> list = result.getResult();
            for (PropertyPersonnelInfoBean staff : list) {
                if (chosenStaffList != null && chosenStaffList.size() > 0) {
                    for (PropertyPersonnelInfoBean chosenStaff : chosenStaffList) {
                        if (chosenStaff.getEmpPhone().equals(staff.getEmpPhone())) {
                            staff.setCheck(true);
                            break;
                        }
                    }
                }
            }
            staffList.addAll(list);
        }else{
            staffList.addAll(result.getResult());
        }
        staffAdapter.notifyDataSetChanged();
        // This query does not send pageNum, but it is still raised here; onRefresh sets it back to
        // 1.
        pageNum++;
        if (staffAdapter.getItemCount() == 0) {
            rcManualStaff.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rcManualStaff.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }
    }

    /**
     * Handles one page of keyword results the same way as handleManualStaffs, then sets paging
     * from the last-page flag. For example, page 1 with isIsLastPage false leaves pageNum at 2 and
     * load-more on, so scrolling to the end fetches page 2 and appends it; a last page turns
     * load-more off.
     */
    private void handleEmpInfo(RepairQueryEmpListBean empInfo) {
        // Both indicators are closed because this result may come from either a refresh or a
        // load-more.
        refresh.finishLoadmore();
        refresh.finishRefreshing();
        if (multipleChoose) {
            List<PropertyPersonnelInfoBean> list = empInfo.getResult().getList();
            for (PropertyPersonnelInfoBean staff : list) {
                if (chosenStaffList != null && chosenStaffList.size() > 0) {
                    for (PropertyPersonnelInfoBean chosenStaff : chosenStaffList) {
                        if (chosenStaff.getEmpPhone().equals(staff.getEmpPhone())) {
                            staff.setCheck(true);
                            break;
                        }
                    }
                }
            }
            staffList.addAll(list);
        }else{
            staffList.addAll(empInfo.getResult().getList());
        }
        staffAdapter.notifyDataSetChanged();
        pageNum++;
        if (staffAdapter.getItemCount() == 0) {
            rcManualStaff.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rcManualStaff.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }
        refresh.setAutoLoadMore(!empInfo.getResult().isIsLastPage());
        refresh.setEnableLoadmore(!empInfo.getResult().isIsLastPage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views after the base class has set up
        // the activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen; it must contain every view id bound above.
        return R.layout.activity_24_choose_repair_manual_staff;
    }
}
