/*
 * Shows a paged, pull-to-refresh list of work orders waiting to be assigned and opens a detail
 * screen when one is tapped. initData wires the list, refresh layout and item clicks, registers
 * the screen with the default EventBus, and starts the first refresh. Refresh and load-more both
 * go through loadWorkorders, which lets only one request run at a time through isRequest. On
 * success, workorderLoadCallback replaces or extends workorderList, the list the adapter shows,
 * and advances startPage. A matching EventBus message from the staff selection screen starts a new
 * refresh.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.RepairListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待分派工单
 */
public class CustomerServiceListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private RepairModel repairModel;
    private RepairListAdapter adapter;// 列表适配器
    /**
     * Next page to request: refresh resets it to 1 and each successful response increments it. For
     * example, a refresh loads page 1 and sets it to 2; a load-more then loads page 2 and sets it
     * to 3.
     */
    private int startPage = 1;//页码
    private String workStatus = "";
    //工单数据
    private List<RepairListBean.ResultBean.ListBean> workorderList = new ArrayList<>();
    /**
     * True while a work order request is in flight; new requests are skipped until the callback
     * clears it on success or failure.
     */
    boolean isRequest = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_300_customerservice_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText("待分派工单");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // 初始化列表
        workorderList = new ArrayList<>();
        adapter = new RepairListAdapter(this, workorderList, workStatus);
        rvList.setAdapter(adapter);

        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (refresh != null) {
                    // The spinner stops at once instead of when the response arrives; the request
                    // runs on its own.
                    refresh.finishRefreshing();
                }
                // While a request is still running, the refresh is dropped and startPage is left
                // as it was.
                if (isRequest) {
                    return;
                }
                startPage = 1;
                loadWorkorders(startPage);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (refresh != null) {
                    refresh.finishLoadmore();
                }
                // Uses the page advanced by the last success; loadWorkorders ignores the call
                // while another request runs.
                loadWorkorders(startPage);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                //跳转详情
                RepairListBean.ResultBean.ListBean bean = (RepairListBean.ResultBean.ListBean) o;
                openDetail(bean, position);
            }

            private void openDetail(RepairListBean.ResultBean.ListBean bean, int position) {
                Intent intent = new Intent(CustomerServiceListActivity.this, RepairDetailActivity.class);
                intent.putExtra("intentWorkorderCode", bean.getWorkorderCode());
                // Sends the tapped work order's code together with a fixed type value of 1.
                intent.putExtra("intentWorkorderType", 1);
                CustomerServiceListActivity.this.startActivity(intent);
            }
        });
        refresh.startRefresh();
    }

    /**
     * 接收信息
     */
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Refreshes only for events whose ctrl is "CustomerServiceSelectOfStaffActivity" and whose
        // message text is "refreshActivity"; all other events are ignored.
        if ("CustomerServiceSelectOfStaffActivity".equals(event.ctrl)) {
            if (event.message != null && !TextUtils.isEmpty(event.message.toString())) {
                if ("refreshActivity".equals(event.message.toString())) {
                    refresh.startRefresh();
                }
            }
        }
    }

    /**
     * 加载工单
     */
    public void loadWorkorders(int position) {
        // The model is created on first use. The parameter is the page number to fetch.
        if (repairModel == null) repairModel = new RepairModel();
        if(isRequest)
            return;
        isRequest = true;
        repairModel.queryCustomerserviceWorkorder(this, position, workStatus, workorderLoadCallback);
    }

    LoadCallback workorderLoadCallback = new LoadCallback() {
        @Override
        public void loadSuccess(Object result) {
            handleWorkorders((RepairListBean) result);
        }

        @Override
        public void loadFailed(String msg) {
            isRequest = false;
        }

        /**
         * 显示工单
         */
        private void handleWorkorders(RepairListBean listBean) {
            if (listBean.getResult() != null) {
                // Load-more is enabled exactly when the response says more pages follow.
                refresh.setEnableLoadmore(!listBean.getResult().isIsLastPage());
                // The list is cleared only when the response is for page 1, so a refresh keeps the
                // old rows visible until the new ones arrive.
                if (startPage == 1) {
                    workorderList.clear();
                }
                if (listBean.getResult().getList() != null && listBean.getResult().getList().size() > 0) {
                    workorderList.addAll(listBean.getResult().getList());
                }
                adapter.notifyDataSetChanged();
                startPage++;
                if (adapter.getItemCount() > 0) {
                    rvList.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                } else {
                    rvList.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                }
            }

            // Cleared even when the result is null, so such a response does not block later
            // requests; in that case startPage and the list stay unchanged.
            isRequest = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRequest = false;
    }
}
