/*
 * Lets the user pick staff for a visit: a vertical list of employees loaded from the server sits
 * above a horizontal strip of the chosen ones, and each row's check flag is kept in step with the
 * chosen list. initData reads the company id and the incoming chosen list from the intent, wires
 * both adapters and the refresh layout, then starts a refresh that calls loadStaffPage.
 * loadStaffPage picks its path by searchDetail: when it is empty, the whole company list comes
 * back in one call; otherwise a keyword search is paged 10 rows at a time. Search text arrives
 * through onActivityResult from the search screen, and the confirm button hands chosenStaffs back
 * to the caller.
 */
package com.dorrovio.employeemanager.module.visit.activity;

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
import com.dorrovio.employeemanager.module.visit.adapter.SelectVisitStaffAdapter;
import com.dorrovio.employeemanager.module.visit.adapter.SelectVisitStaffChoosedAdapter;
import com.dorrovio.employeemanager.module.work.activity.SearchStaffActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VisitQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SelectVisitStaffListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_choose_staff)
    RecyclerView rvChooseStaff;
    @BindView(R.id.rv_staff)
    RecyclerView rvStaff;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String rid;

    private SelectVisitStaffAdapter staffAdapter;
    /**
     * Rows shown in the lower list. They are cleared before each new first load, and both load
     * paths append to them.
     */
    private List<PropertyPersonnelInfoBean> staffList;

    private SelectVisitStaffChoosedAdapter choosedStaffAdapter;
    /**
     * Shared by both adapters, so every change must be followed by notifying them. It starts as
     * the caller's list from the "staffList" extra.
     */
    private List<PropertyPersonnelInfoBean> chosenStaffs;

    /**
     * Next 1-based search page. It is reset to 1 on refresh and on a new search, and it only
     * advances after a search page succeeds, so a failed page is asked for again with the same
     * number.
     */
    private int startNumber = 1;
    private String companyId;

    /**
     * An empty value selects the full company list; any other value selects the paged keyword
     * search.
     */
    private String searchDetail = "";

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        if (getIntent() != null) {
            companyId = getIntent().getStringExtra("comId");
        }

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
                // The shared chosen list is sent back whole, including staff that came in with the
                // intent but never appeared in the current rows.
                setResult(RESULT_OK, new Intent().putExtra("mChoosedDataList", (Serializable) chosenStaffs));
                finish();
            }

        });


        startNumber = 1;
        LinearLayoutManager manager = new LinearLayoutManager(SelectVisitStaffListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStaff.setLayoutManager(manager);
        staffList = new ArrayList<>();
        staffAdapter = new SelectVisitStaffAdapter(SelectVisitStaffListActivity.this, staffList);
        rvStaff.setAdapter(staffAdapter);
        // Load-more stays off until a search page reports that it is not the last page.
        refresh.setAutoLoadMore(false);
        refresh.setEnableLoadmore(false);

        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unchecking matches by empId, not by object, because chosen entries that came
                // from the intent are separate objects from the fetched rows. Survivors are
                // gathered in filteredStaffs and copied back, so chosenStaffs remains the same
                // instance the chip adapter holds.
                if (staffList.get(position).isCheck()) {//状态变更为未选择
                    staffList.get(position).setCheck(false);
                    filteredStaffs.clear();
                    for (int i = 0; i < chosenStaffs.size(); i++) {
                        if (!chosenStaffs.get(i).getEmpId().equals(staffList.get(position).getEmpId())) {
                            filteredStaffs.add(chosenStaffs.get(i));
                        }
                    }
                    chosenStaffs.clear();
                    chosenStaffs.addAll(filteredStaffs);
                } else {//状态变成已选择，同时将数据放到已选择的list当中去
                    // Checking appends the row object itself to the chosen list.
                    staffList.get(position).setCheck(true);
                    chosenStaffs.add(staffList.get(position));
                }
                staffAdapter.notifyDataSetChanged();
                choosedStaffAdapter.notifyDataSetChanged();
            }
        });
        refresh.setHeaderView(new SinaRefreshView(SelectVisitStaffListActivity.this));
        refresh.setBottomView(new LoadingView(SelectVisitStaffListActivity.this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh also clears the search text, so it always returns to the full
                // company list.
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                startNumber = 1;
                searchDetail = "";
                loadStaffPage(startNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Only reachable in search mode, since the company path keeps load-more disabled.
                loadStaffPage(startNumber);
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(SelectVisitStaffListActivity.this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvChooseStaff.setLayoutManager(manager1);
        // The extra must be present and hold at least one element, because its last element is
        // removed before the list is shown.
        chosenStaffs = (List<PropertyPersonnelInfoBean>) getIntent().getSerializableExtra("staffList");
        chosenStaffs.remove(chosenStaffs.size() - 1);
        choosedStaffAdapter = new SelectVisitStaffChoosedAdapter(SelectVisitStaffListActivity.this, chosenStaffs);
        rvChooseStaff.setAdapter(choosedStaffAdapter);
        choosedStaffAdapter.setRemoveListener(new SelectVisitStaffChoosedAdapter.OnStaffRemoveListener() {
            @Override
            public void onRemove(int position) {
                // The entry at position is read before it is removed, because removing first would
                // shift the list. Every row with the same empId is unchecked.
                for (PropertyPersonnelInfoBean staffInfo : staffList) {

                    if (chosenStaffs.get(position).getEmpId().equals(staffInfo.getEmpId())) {
                        staffInfo.setCheck(false);
                    }
                }
                staffAdapter.notifyDataSetChanged();
                chosenStaffs.remove(position);
                choosedStaffAdapter.notifyDataSetChanged();
            }
        });
        rid = getIntent().getStringExtra("rid");
        tvTitle.setText("参与人员");
        // Triggers onRefresh, which performs the first load.
        refresh.startRefresh();
        llSearch.setOnClickListener(this);
    }


    /**
     * Scratch list reused on each uncheck to rebuild chosenStaffs.
     */
    private List<PropertyPersonnelInfoBean> filteredStaffs = new ArrayList<>();//用来筛选之后的重新赋值的

    private void loadStaffPage(int pageNumber) {
        //加载数据
        if (TextUtils.isEmpty(searchDetail)) {
            // The company path ignores pageNumber and fetches every employee of companyId at once.
            RequestBody requestBody = NetUtils.createRequestBody("comId", companyId);
            ApiClient.createService(ApiService.class)
                    .getVisitEmpList(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(SelectVisitStaffListActivity.this.bindToLifecycle())
                    .subscribe(new ResponseSubscriber() {
                        @Override
                        public void customonNext(Object t) {
                            VisitQueryEmpListBean queryEmpListBean = (VisitQueryEmpListBean) t;
                            handleVisitList(queryEmpListBean);
                        }

                        // Marks a row checked only if its empId matches some chosen entry.
                        // Example: with chosen ids A and B, row B is first set false against A,
                        // then true against B, and the loop breaks. Row C ends false.
                        private void handleVisitList(VisitQueryEmpListBean queryEmpListBean) {
                            refresh.finishRefreshing();
                            refresh.setEnableLoadmore(false);
                            refresh.setAutoLoadMore(false);
                            List<PropertyPersonnelInfoBean> queryEmpInfoBeanList = queryEmpListBean.getResult();
                            for (PropertyPersonnelInfoBean repairQueryEmpListBean : queryEmpInfoBeanList) {
                                if (chosenStaffs.size() > 0) {
                                    for (PropertyPersonnelInfoBean chosenStaff : chosenStaffs) {
                                        if (chosenStaff.getEmpId().equals(repairQueryEmpListBean.getEmpId())) {
                                            repairQueryEmpListBean.setCheck(true);
                                            break;
                                        } else {
                                            repairQueryEmpListBean.setCheck(false);
                                        }
                                    }
                                } else {
                                    repairQueryEmpListBean.setCheck(false);
                                }
                            }
                            staffList.addAll(queryEmpInfoBeanList);
                            staffAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void customOnError(Throwable throwable) {
                            // On failure only the spinner stops; the rows shown stay as they were.
                            refresh.finishRefreshing();
                        }

                        @Override
                        public void customOnCompleted() {

                        }
                    });

        } else {
            // The page number is sent as a string, and pages hold 10 rows.
            RequestBody requestBody = NetUtils.createRequestBody("key", searchDetail, "startPage", pageNumber + "", "pageSize", "10");
            ApiClient.createService(ApiService.class)
                    .queryEmpInfo(requestBody).compose(RxSchedulers.applySchedulers())
                    .compose(SelectVisitStaffListActivity.this.bindToLifecycle())
                    .subscribe(new ResponseSubscriber() {
                        @Override
                        public void customonNext(Object t) {
                            RepairQueryEmpListBean queryEmpListBean = (RepairQueryEmpListBean) t;
                            handleRepairList(queryEmpListBean);
                        }

                        private void handleRepairList(RepairQueryEmpListBean queryEmpListBean) {
                            refresh.finishRefreshing();
                            refresh.finishLoadmore();
                            // Further pages can be loaded only while the server says this was not
                            // the last page.
                            refresh.setEnableLoadmore(!queryEmpListBean.getResult().isIsLastPage());
                            List<PropertyPersonnelInfoBean> queryEmpInfoBeanList = queryEmpListBean.getResult().getList();
                            for (PropertyPersonnelInfoBean repairQueryEmpListBean : queryEmpInfoBeanList) {
                                if (chosenStaffs.size() > 0) {
                                    for (PropertyPersonnelInfoBean chosenStaff : chosenStaffs) {
                                        if (chosenStaff.getEmpId().equals(repairQueryEmpListBean.getEmpId())) {
                                            repairQueryEmpListBean.setCheck(true);
                                            break;
                                        } else {
                                            repairQueryEmpListBean.setCheck(false);
                                        }
                                    }
                                } else {
                                    repairQueryEmpListBean.setCheck(false);
                                }
                            }
                            staffList.addAll(queryEmpInfoBeanList);
                            staffAdapter.notifyDataSetChanged();
                            // Advances only here, so the next load-more asks for the following
                            // page.
                            startNumber++;
                        }

                        @Override
                        public void customOnError(Throwable throwable) {
                            // Stops both spinners; startNumber is unchanged, so the same page can
                            // be retried.
                            refresh.finishRefreshing();
                            refresh.finishLoadmore();
                        }

                        @Override
                        public void customOnCompleted() {

                        }
                    });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                // If the returned text is null or empty, TextUtils.isEmpty sends loadStaffPage
                // down the company-list path.
                searchDetail = data.getStringExtra("searchDetail");
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                startNumber = 1;
                loadStaffPage(startNumber);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search://执行搜索功能
                // Request code 1001 must match the check in onActivityResult.
                startActivityForResult(new Intent(SelectVisitStaffListActivity.this, SearchStaffActivity.class), 1001);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_visit_staff_list;
    }
}
