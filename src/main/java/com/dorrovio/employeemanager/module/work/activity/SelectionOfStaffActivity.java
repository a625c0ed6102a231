/*
 * Shows a paged staff list in which the user toggles people into a chosen list, then returns that
 * list to the caller. chosenStaffList starts from the "staffList" extra and is shared between the
 * item-click, remove and confirm handlers, with each row's select flag kept in step with it by
 * rid. The refresh layout drives paging: a refresh clears the list, and loadStaffs then fetches
 * page startNumber with the current searchDetail. A search term comes back from
 * SearchStaffActivity under request code 1001 and reloads from page 1. Confirm returns
 * chosenStaffList as "mChoosedDataList", limited to one person when choosing a checker.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.adapter.SelectionOfStaffAdapter;
import com.dorrovio.employeemanager.module.work.adapter.SelectionOfStaffChoosedAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 选择人员界面
 */

public class SelectionOfStaffActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_choose_staff)
    RecyclerView rvChooseStaff;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;    // 员工列表
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;    // 返回
    @BindView(R.id.tv_right)
    TextView tvRight;    // 确定
    @BindView(R.id.tv_title)
    TextView tvTitle;    // 标题

    private List<SelectStaffListBean.Staff> staffList;
    private List<SelectStaffListBean.Staff> chosenStaffList;
    private SelectionOfStaffAdapter staffAdapter;
    private SelectionOfStaffChoosedAdapter chosenAdapter;
    /**
     * Next page number to request. It starts at 1 and goes up by one after each successful page,
     * so after the first load it is 2.
     */
    private int startNumber = 1;
    /**
     * Search text sent with each page request. An empty string means no filter, and a
     * pull-to-refresh resets it to empty.
     */
    private String searchDetail = "";
    /**
     * Scratch list used to rebuild chosenStaffList without the deselected person.
     */
    private List<SelectStaffListBean.Staff> tempStaffList = new ArrayList<>();
    private String rid;
    /**
     * When true, the title reads as checker selection and confirm allows at most one chosen
     * person.
     */
    private boolean isChooseChecker;// 是否选择审核人员

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        isChooseChecker = getIntent().getBooleanExtra("isChooseChecker", false);

        //返回
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRight.setText("确定");
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));
        tvRight.setBackground(null);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two or more chosen while picking a checker shows a toast and keeps the screen
                // open. Zero or one is returned.
                if (isChooseChecker && (chosenStaffList.size() > 1)) {
                    ToastUtils.showToast("只能选择一个审核人员");
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("mChoosedDataList", (Serializable) chosenStaffList));
                    finish();
                }

            }
        });

        startNumber = 1;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStaff.setLayoutManager(linearLayoutManager);
        staffList = new ArrayList<>();
        staffAdapter = new SelectionOfStaffAdapter(this, staffList);
        rvStaff.setAdapter(staffAdapter);
        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped row. Deselecting removes every chosen entry with the same
                // rid, not only the same object, because preselected entries from the intent can
                // be different instances.
                if (staffList.get(position).isSelect()) {
                    staffList.get(position).setSelect(false);
                    tempStaffList.clear();
                    for (int i = 0; i < chosenStaffList.size(); i++) {
                        if (!chosenStaffList.get(i).getRid().equals(staffList.get(position).getRid())) {
                            tempStaffList.add(chosenStaffList.get(i));
                        }
                    }
                    // The list is refilled in place, so the object handed to chosenAdapter stays
                    // the one being changed.
                    chosenStaffList.clear();
                    chosenStaffList.addAll(tempStaffList);
                } else {
                    staffList.get(position).setSelect(true);
                    chosenStaffList.add(staffList.get(position));
                }
                staffAdapter.notifyDataSetChanged();
                chosenAdapter.notifyDataSetChanged();
            }
        });

        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts over: it empties the list, resets the page to 1 and drops the
                // search text before loading.
                super.onRefresh(refreshLayout);
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                startNumber = 1;
                searchDetail = "";
                loadStaffs(startNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for startNumber, which the last successful response already moved
                // to the next page.
                loadStaffs(startNumber);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChooseStaff.setLayoutManager(mLayoutManager);
        // The chosen list comes from the intent, and its last element is dropped before display.
        chosenStaffList = (List<SelectStaffListBean.Staff>) getIntent().getSerializableExtra("staffList");
        chosenStaffList.remove(chosenStaffList.size() - 1);
        chosenAdapter = new SelectionOfStaffChoosedAdapter(this, chosenStaffList);
        rvChooseStaff.setAdapter(chosenAdapter);
        chosenAdapter.setOnRemoveListener(new SelectionOfStaffChoosedAdapter.OnRemoveListener() {
            @Override
            public void onRemoveClick(int position) {
                // Unmarks the matching row in the full list before removing the chosen entry,
                // because the rid is read from chosenStaffList at position.
                for (SelectStaffListBean.Staff staff : staffList) {
                    if (chosenStaffList.get(position).getRid().equals(staff.getRid())) {
                        staff.setSelect(false);
                    }
                }
                staffAdapter.notifyDataSetChanged();
                chosenStaffList.remove(position);
                chosenAdapter.notifyDataSetChanged();
            }
        });

        // An optional rid from the intent that loadStaffs adds to requests only when it is
        // non-empty.
        rid = getIntent().getStringExtra("rid");
        if (isChooseChecker) {
            tvTitle.setText("审核人员");
        } else {
            tvTitle.setText("指定人员");
        }
        // Starts the refresh, whose onRefresh callback loads page 1, so the first page does not
        // need a separate load call.
        refresh.startRefresh();
        llSearch.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_of_staff;
    }

    private void loadStaffs(int startNum) {
        RequestBody requestBody;
        // Both request shapes ask for 10 per page; the rid field is present only when rid is set.
        if (TextUtils.isEmpty(rid)) {
            requestBody = NetUtils.createRequestBody(
                    "search", searchDetail,
                    "startNum", startNum + "",
                    "pageSize", "10");
        } else {
            requestBody = NetUtils.createRequestBody(
                    "search", searchDetail,
                    "rid", rid,
                    "startNum", startNum + "",
                    "pageSize", "10");
        }
        ApiClient.createService(ApiService.class)
                .getEmpList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleStaffs((SelectStaffListBean) object);
                    }

                    public void handleStaffs(SelectStaffListBean bean) {
                        // Ends whichever indicator is running. Load-more stays enabled only while
                        // the server says this is not the last page.
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        refresh.setEnableLoadmore(!bean.getResult().isLastPage());
                        List<SelectStaffListBean.Staff> staffs = bean.getResult().getList();
                        // Marks each fetched person as selected if any chosen entry shares their
                        // rid. The break stops at the first match, so a true flag is never
                        // overwritten; with no chosen entries, every person is unselected.
                        for (SelectStaffListBean.Staff staff : staffs) {
                            if (chosenStaffList.size() > 0) {
                                for (SelectStaffListBean.Staff chosenStaff : chosenStaffList) {
                                    if (chosenStaff.getRid().equals(staff.getRid())) {
                                        staff.setSelect(true);
                                        break;
                                    } else {
                                        staff.setSelect(false);
                                    }
                                }
                            } else {
                                staff.setSelect(false);
                            }
                        }
                        // New rows are appended, so pages add up until a refresh or a new search
                        // clears the list.
                        staffList.addAll(staffs);
                        staffAdapter.notifyDataSetChanged();// 提示adapter更新数据
                        // Only a successful response moves the page on, so after a failure the
                        // same page is asked for again.
                        startNumber++;
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On failure, the indicators are stopped with no message, and the list and
                        // page number stay as they were.
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result replaces the filter and restarts from page 1 with an empty list. A null
        // intent or any other request code leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        searchDetail = data.getStringExtra("searchDetail");
                        staffList.clear();
                        staffAdapter.notifyDataSetChanged();
                        startNumber = 1;
                        loadStaffs(startNumber);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_search:
                // Opens the search screen for a result, using 1001 as the request code that
                // onActivityResult checks.
                intent = new Intent(this, SearchStaffActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }

    }
}
