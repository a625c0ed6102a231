/*
 * Shows a refreshable list of warning entries for the logged-in employee and opens a detail screen
 * when an entry is tapped. initData binds views, attaches a JinJiYuJingPresenterIml with its
 * model, and sets up the pull-to-refresh layout. Each refresh clears dataList and asks the
 * presenter for the list by the employee id from LoginInfoManager. Results come back through
 * showWarningList, which appends them and creates the adapter on first use, while showMessage
 * empties the list and shows the empty view. dataList is shared by the activity and its adapter,
 * so changes to it are followed by a notify.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.contract.JinJiYuJingContract;
import com.dorrovio.employeemanager.module.home.model.JinJiYuJingModelIml;
import com.dorrovio.employeemanager.module.home.presenter.JinJiYuJingPresenterIml;
import com.dorrovio.employeemanager.module.work.activity.MyWorkListActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkOrderDetailActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JinJiYuJingBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class JinJiYuJingActivity extends BaseActivity implements JinJiYuJingContract.JinJiYuJingView {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.ll_my_message_bottom)
    LinearLayout llMyMessageBottom;
    @BindView(R.id.tv_my_message_read)
    TextView tvMyMessageRead;
    @BindView(R.id.tv_my_message_del)
    TextView tvMyMessageDel;
    @BindView(R.id.tv_my_message_all)
    TextView tvMyMessageAll;


    /**
     * Passed to the adapter when the adapter is created; refreshes clear and refill this same list
     * instead of replacing it.
     */
    List<JinJiYuJingBean.ResultBean> dataList = new ArrayList<>();
    /**
     * Null until the first successful response; showWarningList creates it then and reuses it on
     * later responses.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }   //布局layout id

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // attachVM starts the first load; later loads start from the refresh listener below.
        JinJiYuJingPresenterIml jinJiYuJingPresenter = new JinJiYuJingPresenterIml();
        jinJiYuJingPresenter.attachVM(this, new JinJiYuJingModelIml());

        tvTitle.setText("紧急预警");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing before the request lets the new response replace the old rows, because
                // showWarningList only appends.
                dataList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The request is keyed by the employee id held in the stored login info.
                jinJiYuJingPresenter.warningList(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void showMessage(String s) {
        dataList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Both finish calls are made so that neither the header nor the footer indicator keeps
        // spinning, whichever gesture started the load.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        rlEmptyContent.setVisibility(View.VISIBLE);
        LogUtils.e(s);
    }

    @Override
    public void showWarningList(JinJiYuJingBean wariningList) {
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        // Results are appended, not swapped in: with 3 rows already held and 2 returned, the list
        // shows 5, which is why onRefresh clears first.
        for (int i = 0; i < wariningList.getResult().size(); i++) {
            dataList.add(wariningList.getResult().get(i));
        }

        // The empty view is chosen from the size of the combined list, not from the size of this
        // response alone.
        if (dataList.size() == 0) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rlEmptyContent.setVisibility(View.GONE);
        }
        if (adapter == null) {
            LogUtils.e("" + dataList.size());
            adapter = new BaseRecyclerAdapter<JinJiYuJingBean.ResultBean>(this, dataList) {
                @Override
                public int getItemLayoutId(int type) {
                    return R.layout.item_my_message;
                }

                @Override
                public void bindData(RecyclerViewHolder holder, int position, JinJiYuJingBean.ResultBean resultBean) {
                    String title = resultBean.getTitle();
                    String time = resultBean.getText();
                    String content = resultBean.getDetail();
                    String sys = resultBean.getType();
                    String dno = resultBean.getJobType();
                    holder.getTextView(R.id.tv_title).setText(title);
                    holder.getTextView(R.id.tv_right_time).setText(time);
                    holder.getTextView(R.id.tv_content).setText(content);
                    // Types "2" and "3" choose different list icons; any other type leaves the
                    // image view unchanged.
                    if ("2".equals(sys)) {
                        holder.getImageView(R.id.iv_status_from).setImageResource(R.mipmap.icon_baoxiu_liebiao);
                    } else if ("3".equals(sys)) {
                        holder.getImageView(R.id.iv_status_from).setImageResource(R.mipmap.icon_gongzuo_liebiao);
                    }
                }
            };
            rvMyMessage.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listener is attached on each response and reads dataList when the tap happens, so it
        // follows the list's current contents.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards taps that arrive while the list is empty, for example between a refresh
                // clear and the next response.
                if (dataList.size() != 0) {
                    String sysSource = dataList.get(position).getType();
                    // Type "2" opens RepairDetailActivity with the entry's dno as the work order
                    // code, comeFrom set to "message" and an empty jpushId.
                    if ("2".equals(sysSource)) {
                        String repairSendText = dataList.get(position).getRepairSend();
                        String workOrderCode = dataList.get(position).getDno();
                        String workOrderState = dataList.get(position).getRepairStatus();
                        Intent intent = new Intent(JinJiYuJingActivity.this, RepairDetailActivity.class);
                        intent.putExtra("intentWorkorderCode", workOrderCode);
                        intent.putExtra("comeFrom", "message");
                        intent.putExtra("jpushId", "");
                        startActivity(intent);
                    } else if ("3".equals(sysSource)) {
                        String initiatedOneself = dataList.get(position).getIsMine();
                        String workOrderCode = dataList.get(position).getDno();
                        // For type "3", an isMine value of "1" opens MyWorkListActivity and any
                        // other value opens WorkOrderDetailActivity; neither intent carries
                        // extras.
                        if ("1".equals(initiatedOneself)) {
                            Intent intent = new Intent(JinJiYuJingActivity.this, MyWorkListActivity.class);
                            startActivity(intent);
                        } else startActivity(new Intent(JinJiYuJingActivity.this, WorkOrderDetailActivity.class));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
