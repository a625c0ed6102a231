/*
 * Shows a paged, pull-to-refresh list of work orders from jobOtherList with type "3", ten per
 * page. initView sets up the refresh layout, list and adapter, then calls startRefresh. That runs
 * onRefresh, which resets the page counter and calls loadData; load-more calls loadData with the
 * current counter. Each response appends rows, advances startNumber and turns load-more on or off.
 * Tapping a row opens WorkDetailActivity_new, and a matching EventBus message reloads the list
 * from page 1.
 */
package com.dorrovio.employeemanager.module.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.WorkDetailActivity_new;
import com.dorrovio.employeemanager.module.work.adapter.MyWork_finish_Adapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpBaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理的已完成工单
 */

public class MyManageDoneWorkListFragment extends MvpBaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recyclerview_mytask)
    RecyclerView recyclerviewMytask;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;


    /**
     * Sent as startNum, starting at 1. It grows only after a non-empty page, so a failed or empty
     * request asks for the same page again.
     */
    int startNumber = 1;
    private String type;
    /**
     * Rows the adapter shows. Refresh clears it and each response extends it, so the position in
     * onItemClick indexes into it.
     */
    private ArrayList<MyOwnWorkListbean.Work> workList;
    private MyWork_finish_Adapter adapter;

    public static MyManageDoneWorkListFragment newInstance() {
        Bundle args = new Bundle();
        MyManageDoneWorkListFragment fragment = new MyManageDoneWorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_manage_done_worklist;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // The guard stops a second initView call from registering this fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Offline only reveals the empty view. The refresh below still starts, and its error path
        // just stops the spinners.
        if (!NetUtils.isConnected(getContext())) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        }

        startNumber = 1;
        recyclerviewMytask.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startNumber = 1;
                workList.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });

        // Sent as the type field of every request. This, workList and adapter must be set before
        // startRefresh leads to loadData.
        type = "3";
        workList = new ArrayList<>();
        adapter = new MyWork_finish_Adapter(getContext(), workList);
        recyclerviewMytask.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refresh.startRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        // jobSerial names the order to open, comeFrom is fixed to "other" and the row position is
        // sent as a String.
        Intent intent = new Intent(mContext, WorkDetailActivity_new.class);
        intent.putExtra("jobSerial", workList.get(position).getJobSerial());
        intent.putExtra("comeFrom", "other");
        intent.putExtra("itemPosition", position + "");
        mContext.startActivity(intent);
    }

    private void loadData() {

        // pageSize is fixed at 10, and the size check in handleResponse relies on that number.
        RequestBody mRequestBody = NetUtils.createRequestBody("type", type,
                "startNum", startNumber + "", "pageSize", "10");
        ApiClient.createService(ApiService.class).jobOtherList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleResponse((MyOwnWorkListbean) o);
                    }

                    public void handleResponse(MyOwnWorkListbean myOwnWorkListbean) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        // Only a first-page response decides the empty view, so an empty later
                        // page does not hide rows already shown.
                        if (startNumber == 1) {
                            if (myOwnWorkListbean.getResult().getList().size() == 0) {
                                rlEmptyContent.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptyContent.setVisibility(View.GONE);
                            }
                        }
                        // Example: a full page of 10 moves startNumber from 1 to 2 and keeps
                        // load-more on. A following page of 4 moves it to 3 and turns load-more
                        // off.
                        if (myOwnWorkListbean.getResult().getList().size() > 0) {
                            startNumber++;
                        }
                        if (myOwnWorkListbean.getResult().getList().size() < 10) {
                            refresh.setEnableLoadmore(false);
                        } else {
                            refresh.setEnableLoadmore(true);
                        }

                        workList.addAll(myOwnWorkListbean.getResult().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    // On failure the list and startNumber stay unchanged, so the next pull or
                    // load-more repeats the same page.
                    @Override
                    public void customOnError(Throwable e) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Acts only when ctrl is "WorkDetailActivity_new" and message is "refresh". It empties the
        // list, then restarts loading from page 1.
        if ("WorkDetailActivity_new".equals(event.ctrl) && "refresh".equals(event.message)) {
            startNumber = 1;
            workList.clear();
            adapter.notifyDataSetChanged();
            refresh.startRefresh();
        }
    }
}
