/*
 * Shows the signed-in employee's past repair orders as a paged, pull-to-refresh list and opens a
 * detail screen for a tapped order. initData binds the views, attaches the presenter to a
 * RepairsModelImpl and wires up the refresh layout. Both refresh and load-more ask the presenter
 * for page startNumber, and the presenter answers through showHistoryRepairData or showMessage.
 * Pages are appended to repairList, the one list the adapter reads, so a reload must clear it
 * first. A "refreshTheHistoryList" event, which the detail screen posts when it is destroyed,
 * restarts paging from page 1.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovio.employeemanager.R;
import butterknife.ButterKnife;
import com.dorrovio.employeemanager.module.repairs.model.RepairsModelImpl;
import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairContract;
import com.dorrovio.employeemanager.module.repairs.presenter.HistoryRepairPresenterIml;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HistoryRepairBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.json.JsonUtils;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryRepairActivity extends BaseActivity implements HistoryRepairContract.HistoryRepairView {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_my_message_bottom)
    LinearLayout llMyMessageBottom;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_my_message_all)
    TextView tvMyMessageAll;
    @BindView(R.id.tv_my_message_read)
    TextView tvMyMessageRead;
    @BindView(R.id.tv_my_message_del)
    TextView tvMyMessageDel;
    /**
     * Last parsed response; it is read only inside showHistoryRepairData, to decide whether more
     * pages exist.
     */
    HistoryRepairBean repairHistoryBean;
    /**
     * 1-based page number, sent to the presenter as a string; pull-to-refresh resets it to 1 and
     * each load-more adds one, so two load-mores after a refresh request page 3.
     */
    int startNumber = 1;
    /**
     * Built on the first response that has a result and reused afterwards, so later pages only
     * need notifyDataSetChanged.
     */
    BaseRecyclerAdapter repairAdapter;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing the old rows.
     */
    List<HistoryRepairBean.ResultBean.RepairListBean> repairList = new ArrayList<>();
    private HistoryRepairPresenterIml presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initData() {
        // Views must be bound before any of the view fields below are touched.
        ButterKnife.bind(this);
        presenter = new HistoryRepairPresenterIml();
        presenter.attachVM(this, new RepairsModelImpl());
        // EventBus throws if the same subscriber registers twice, so the registration is skipped
        // when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("历史报修");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //布局管理器
        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        //刷新相关
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh starts over at page 1 with an empty list, so the response replaces the
                // rows instead of extending them.
                startNumber = 1;
                repairList.clear();
                presenter.getHistoryRepairData(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), startNumber + "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the rows already shown and asks for the next page, whose rows
                // are then appended.
                startNumber++;
                presenter.getHistoryRepairData(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), startNumber + "");
            }
        });
    }

    /**
     * Failure path from the presenter: the message text is not displayed; the list is emptied,
     * both spinners are stopped and the empty-state view is shown.
     */
    @Override
    public void showMessage(String message) {
        repairList.clear();
        if (repairAdapter != null) {
            repairAdapter.notifyDataSetChanged();
        }
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        rlEmptyContent.setVisibility(View.VISIBLE);
    }


    @Override
    public void showHistoryRepairData(HashMap<Object, Object> data) {
        // Both spinners are stopped first, so the call ends whichever of refresh or load-more
        // started it.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        String result = data.get("result").toString();
        String msg = data.get("msg").toString();
        // The status arrives as text that may carry a decimal point, such as "200.0", so it is
        // parsed as a double and truncated to an int.
        int status = new Double(data.get("status").toString()).intValue();
        // A non-empty result string means there is data to parse; an empty one goes straight to
        // the empty-state view.
        if (!"".equals(result)) {

            // The raw map is written back to JSON and parsed into the typed bean, so the fields
            // follow the bean's JSON names.
            repairHistoryBean = JsonUtils.fromJsonSafe(JsonUtils.toJson(data), HistoryRepairBean.class);
            rlEmptyContent.setVisibility(View.GONE);
            // Load-more stays enabled only while the server reports that this page is not the
            // last.
            refresh.setEnableLoadmore(!repairHistoryBean.getResult().isIsLastPage());
            for (int i = 0; i < repairHistoryBean.getResult().getRepairList().size(); i++) {
                repairList.add(repairHistoryBean.getResult().getRepairList().get(i));
            }
            // The check runs on the accumulated list rather than the new page, so an empty later
            // page keeps the earlier rows on screen.
            if (repairList.size() == 0) {
                rlEmptyContent.setVisibility(View.VISIBLE);
            } else {
                rlEmptyContent.setVisibility(View.GONE);
            }
            if (repairAdapter == null) {
                // Each row shows the category as its title, the description, the time and the
                // order code, and turns the status code into a label.
                repairAdapter = new BaseRecyclerAdapter<HistoryRepairBean.ResultBean.RepairListBean>(this, repairList) {
                    @Override
                    public void bindData(RecyclerViewHolder holder, int position, HistoryRepairBean.ResultBean.RepairListBean item) {
                        String repairCode = item.getRepairCode();
                        String repairTime = item.getRepairTime();
                        String repairDesc = item.getRepairDesc();
                        String repairClass = item.getRepairClass();
                        String repairStatus = item.getRepairStatus();
                        holder.getTextView(R.id.tv_title).setText(repairClass);
                        holder.getTextView(R.id.tv_content).setText(repairDesc);
                        // Codes 1, 2, 3, 30, 70, 90 and 99 each get their own label; any other
                        // code, null included, is shown as completed.
                        if ("1".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("提交成功");
                        } else if ("2".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("待处理");
                        } else if ("3".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("处理中");
                        } else if ("30".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("员工处理超时");
                        } else if ("70".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("员工超时未接单");
                        } else if ("90".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("员工无法处理");
                        } else if ("99".equals(repairStatus)) {
                            holder.getTextView(R.id.tv_right_time).setText("暂停中");
                        } else {
                            holder.getTextView(R.id.tv_right_time).setText("处理完成");
                        }

                        holder.getTextView(R.id.tv_history_time).setText(repairTime);
                        holder.getTextView(R.id.tv_history_repair_code).setText("报修工单：" + repairCode);
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.item_histiry_repair;
                    }
                };
                rvMyMessage.setAdapter(repairAdapter);
            } else {
                repairAdapter.notifyDataSetChanged();
            }
            // The listener is set again on every response and looks up repairList when the click
            // happens, so a position maps to the rows currently shown.
            repairAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (repairList.size() != 0) {
                        String repairCode = repairList.get(position).getRepairCode();
                        String repairStatus = repairList.get(position).getRepairStatus();
                        Intent intent = new Intent(HistoryRepairActivity.this, HistoryRepairDetailActivity.class);
                        // The detail screen reads both extras: the status under "operateSGPD"
                        // decides its action button, and "repairCode" identifies the order.
                        intent.putExtra("operateSGPD", repairStatus);
                        intent.putExtra("repairCode", repairCode);
                        startActivity(intent);
                    }


                }
            });


        } else {
            rlEmptyContent.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops delivering events to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent event) {
        // The control string of every event is logged, whatever its value.
        LogUtils.e(event.ctrl);
        if ("refreshTheHistoryList".equals(event.ctrl)) {
            // Load-more is turned back on because the previous list may have reached its last
            // page, which had switched it off.
            refresh.setEnableLoadmore(true);
            refresh.setAutoLoadMore(true);
            startNumber = 1;
            repairList.clear();
            // After paging is reset, the presenter's onStart is what fetches the list again.
            presenter.onStart();
        }
    }
}
