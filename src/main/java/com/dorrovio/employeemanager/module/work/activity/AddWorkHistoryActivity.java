/*
 * Shows a pull-to-refresh list of job records fetched page by page through a presenter. initData
 * creates the presenter, sets up the list and refresh layout, and finally attaches the presenter
 * to this view with a new model; the pull-down and load-more gestures call addWorkHistory with the
 * page counter startNumber. Results come back in onWorkHistoryLoaded, which appends to the shared
 * items list, toggles the empty view and load-more, and creates the adapter on first use.
 * showMessage only stops the refresh indicators. Tapping a row opens WorkDetailActivity_new for
 * that job.
 */
package com.dorrovio.employeemanager.module.work.activity;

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
import com.dorrovio.employeemanager.module.work.contract.WorkContract;
import com.dorrovio.employeemanager.module.work.model.AddWorkHistoryModelIml;
import com.dorrovio.employeemanager.module.work.presenter.AddWorkHistoryPresenterIml;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AddWorkHistoryActivity extends BaseActivity implements WorkContract.WorkHistoryView {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_my_message_all)
    TextView tvMyMessageAll;
    @BindView(R.id.tv_my_message_read)
    TextView tvMyMessageRead;
    @BindView(R.id.tv_my_message_del)
    TextView tvMyMessageDel;
    @BindView(R.id.ll_my_message_bottom)
    LinearLayout llMyMessageBottom;


    /**
     * Created on the first successful load and bound to items itself, so later loads only need to
     * notify it.
     */
    BaseRecyclerAdapter adapter;
    private AddWorkHistoryPresenterIml presenter;
    /**
     * Backing list shared with the adapter; a refresh clears it and each load appends to it.
     */
    List<AllJobGenreBean.ResultBean.ListBean> items = new ArrayList<>();
    /**
     * One-based number of the next page to request, sent as a string, e.g. 1 becomes "1".
     */
    int startNumber = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initData() {
        // Binding here fills the @BindView fields before any of them is used below.
        ButterKnife.bind(this);
        // The presenter exists before the refresh listener is set, but is attached to this view
        // and its model only at the end of initData.
        presenter = new AddWorkHistoryPresenterIml();
        tvTitle.setText("我指派的工作");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // These two callbacks are the only places in this class that request data.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets paging and empties the list before the request, notifying any adapter so
                // old rows vanish at once; e.g. after three loaded pages startNumber is 4 and
                // drops back to 1.
                startNumber = 1;
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.addWorkHistory(startNumber + "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded, since onWorkHistoryLoaded has
                // already advanced startNumber.
                presenter.addWorkHistory(startNumber + "");
            }
        });

        presenter.attachVM(this, new AddWorkHistoryModelIml());
    }

    @Override
    public void showMessage(String message) {
        // Stops both indicators, whichever gesture started the request, so neither keeps spinning.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    /**
     * 服务器返回数据成功后的回调方法
     *
     * @param addHistoryBean 服务器返回数据的封装体
     */
    @Override
    public void onWorkHistoryLoaded(AllJobGenreBean addHistoryBean) {
        // Advancing here is what makes the next load-more ask for the following page: the first
        // load uses 1, the next 2, and so on.
        startNumber++;
        refresh.finishRefreshing();
        refresh.finishLoadmore();

        if (addHistoryBean != null) {
            // Load-more is disabled once the result reports the last page, and enabled again by
            // any later result that does not.
            refresh.setEnableLoadmore(!addHistoryBean.getResult().isIsLastPage());

            // Rows are appended, not replaced, so pages accumulate until a refresh clears items.
            for (int i = 0; i < addHistoryBean.getResult().getList().size(); i++) {
                items.add(addHistoryBean.getResult().getList().get(i));
            }

            // Checked on the accumulated list, so an empty later page keeps the empty view hidden
            // when earlier rows exist.
            if (items.size() == 0) {
                rlEmptyContent.setVisibility(View.VISIBLE);
            } else {
                rlEmptyContent.setVisibility(View.GONE);
            }
            // The adapter holds items itself, so once it exists notifyDataSetChanged is enough to
            // show appended rows.
            if (adapter == null) {
                adapter = new BaseRecyclerAdapter<AllJobGenreBean.ResultBean.ListBean>(AddWorkHistoryActivity.this, items) {
                    @Override
                    public void bindData(RecyclerViewHolder holder, int position, AllJobGenreBean.ResultBean.ListBean item) {
                        String createTime = item.getCreateTime();
                        String jobCode = item.getJobCode();
                        String jobDesc = item.getJobDesc();
                        holder.getTextView(R.id.tv_createtime).setText("发起时间：" + createTime);
                        holder.getTextView(R.id.tv_jobcode).setText("工作单号：" + jobCode);
                        holder.getTextView(R.id.tv_jobdesc).setText(jobDesc);

                        String jobStatus = item.getJobStatus();
                        String isDelay = item.getIsDelay();
                        // The label and colour come from jobStatus, then isDelay: for "0" and "1",
                        // isDelay "3" selects a label in colorPrimary, otherwise the other label;
                        // "2" and "99" ignore isDelay, and any other status leaves the view's text
                        // and colour as they were.
                        if ("0".equals(jobStatus)) {
                            if ("3".equals(isDelay)) {
                                holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.colorPrimary));
                                holder.getTextView(R.id.tv_right_status).setText("超时未完成");
                            } else {
                                holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.red_delay));
                                holder.getTextView(R.id.tv_right_status).setText("待处理");
                            }
                        } else if ("1".equals(jobStatus)) {
                            if ("3".equals(isDelay)) {
                                holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.colorPrimary));
                                holder.getTextView(R.id.tv_right_status).setText("超时完成");
                            } else {
                                holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.black_1_alpha));
                                holder.getTextView(R.id.tv_right_status).setText("已完成待审");
                            }
                        } else if ("2".equals(jobStatus)) {
                            holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.black_1_alpha));
                            holder.getTextView(R.id.tv_right_status).setText("已完成已审");
                        } else if ("99".equals(jobStatus)) {
                            holder.getTextView(R.id.tv_right_status).setTextColor(getResources().getColor(R.color.black_1_alpha));
                            holder.getTextView(R.id.tv_right_status).setText("已关闭");
                        }
                    }

                    @Override
                    public int getItemLayoutId(int itemType) {
                        return R.layout.item_work_add_history;
                    }
                };
                rvMyMessage.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Registered on every successful load, not only when the adapter is created.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Guards the lookup against an empty list, e.g. a tap that arrives after a
                    // refresh has cleared items.
                    if (items.size() == 0) {
                        return;
                    }
                    String jobSerial = items.get(position).getJobSerial();
                    Intent intent = new Intent(AddWorkHistoryActivity.this, WorkDetailActivity_new.class);
                    intent.putExtra("jobSerial", jobSerial);
                    intent.putExtra("comeFrom", "other");
                    // The position is sent as a string, e.g. row 3 sends "3", alongside comeFrom
                    // "other" and the job serial.
                    intent.putExtra("itemPosition", position + "");
                    startActivity(intent);
                }
            });
        }
    }
}
