/*
 * Shows a pull-to-refresh, paged list of pay records for one property, requested through
 * RoomModel.queryCloudPayList with the history type and property SN taken from the fragment
 * arguments. newInstance stores both values, initView reads them, and initData wires the list, the
 * adapter and the refresh layout before starting a refresh that loads page 1. loadPage and its
 * callback share the startPage and loading fields: loading blocks overlapping requests, and
 * startPage decides whether a result replaces the list or is appended. ButterKnife binds the views
 * in onCreateView and clears them in onDestroyView, so code that runs later checks for a null
 * refresh view.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeHistoryDetailActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomFeeHistoryAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryCloudPayListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 房源历史账单记录页面
 */
public class RoomFeeHistoryFragment extends BaseFragment30 {

    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    Unbinder unbinder;
    private String historyType;
    private String sourceSn;

    /**
     * The bundle keys must match the ones initView reads back.
     */
    public static RoomFeeHistoryFragment newInstance(String historyType, String sourceSn) {
        Bundle bundle = new Bundle();
        bundle.putString("historyType", historyType);//历史记录类型
        bundle.putString("sourceSn", sourceSn); // 房源编号SN
        RoomFeeHistoryFragment fragment = new RoomFeeHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_30_room_fee_history;
    }


    @Override
    protected void initView(View view) {
        // Requires the fragment to have been created through newInstance; without arguments
        // getArguments() returns null.
        historyType = getArguments().getString("historyType");
        sourceSn = getArguments().getString("sourceSn");

    }

    /**
     * The same list instance is handed to the adapter, so loadSuccess fills it in place and only
     * has to notify the adapter.
     */
    private ArrayList<QueryCloudPayListBean.ResultBean.ListBean> payList;
    private RoomFeeHistoryAdapter adapter;

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payList = new ArrayList<>();
        adapter = new RoomFeeHistoryAdapter(getActivity(), payList);

        recyclerView.setAdapter(adapter);
        // Load-more stays off until a page comes back full; loadSuccess switches it on or off
        // after each result.
        refresh.setEnableLoadmore(false);//设置是否可以上拉刷新
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh always goes back to the first page. If a load is already
                // running, the refresh is ended and nothing is requested.
                if (loading) {
                    refreshLayout.finishRefreshing();
                    return;
                }
                startPage = 1;
                loadPage(startPage);
            }

            // startPage has already been advanced past the last loaded page, so after page 1
            // succeeds this requests page 2.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadPage(startPage);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked entry is passed as a Serializable extra, so the cast needs ListBean
                // to implement Serializable.
                startActivity(new Intent(getActivity(), RoomFeeHistoryDetailActivity.class)
                        .putExtra("QueryCloudPayListBean", (Serializable) adapter.getDataList().get(position)));
            }
        });
        // Starts the header refresh, whose listener performs the first load of page 1.
        refresh.startRefresh();
    }

    /**
     * The null check covers calls made after onDestroyView, when unbind has set the view fields to
     * null.
     */
    public void autoRefresh() {
        if (refresh != null) {
            refresh.startRefresh();
        }
    }


    /**
     * Holds the next page to request; a refresh resets it to 1, and the callbacks read it to
     * choose between refresh handling and load-more handling.
     */
    public int startPage = 1;
    /**
     * True while a request is in flight, so a second refresh or load-more is ignored until a
     * callback clears it.
     */
    public boolean loading = false;
    private RoomModel roomModel;

    /**
     * The callback branches on the startPage field rather than on the page argument, and the two
     * only match because callers pass startPage.
     */
    public void loadPage(final int page) {
        if (loading) {
            return;
        }
        loading = true;
        if (roomModel == null)
            roomModel = new RoomModel();
        roomModel.queryCloudPayList(this, page,
                sourceSn, historyType,//历史记录类型
                new LoadCallback<QueryCloudPayListBean>() {
                    @Override
                    public void loadSuccess(QueryCloudPayListBean data) {
                        loading = false;
                        // The callback can arrive after the view was destroyed and unbound; it
                        // then only resets the flag.
                        if (refresh == null)
                            return;
                        // On page 1 the old rows are dropped, so the refreshed result replaces the
                        // list instead of being appended to it.
                        if (startPage == 1) {
                            refresh.finishRefreshing();
                            payList.clear();
                        } else {
                            refresh.finishLoadmore();
                        }
                        payList.addAll(data.getResult().getList());
                        adapter.notifyDataSetChanged();
                        // A page of 10 or more items enables load-more, and a shorter page
                        // disables it; for example, 7 items means no further pages are offered.
                        startPage++;

                        //是否可以加载更多 返回的数据小于加载条数停止加载
                        if (data.getResult().getList().size() < 10) {
                            refresh.setEnableLoadmore(false);//设置是否可以上拉刷新
                        } else {
                            refresh.setEnableLoadmore(true);//设置是否可以上拉刷新
                        }
                        // This reads the adapter's list, which is payList, so the empty view
                        // appears only when no page has produced any row.
                        if (adapter.getDataList().size() == 0) {
                            rlEmptyContent.setVisibility(View.VISIBLE);
                        } else {
                            rlEmptyContent.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void loadFailed(String message) {
                        loading = false;
                        if (refresh == null)
                            return;
                        // startPage is not advanced on failure, so the next attempt requests the
                        // same page again and the rows already shown are kept.
                        if (startPage == 1) {
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                        // The failure message from the model is shown as-is.
                        ToastUtils.showToast(message);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is what onDestroyView uses to clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
