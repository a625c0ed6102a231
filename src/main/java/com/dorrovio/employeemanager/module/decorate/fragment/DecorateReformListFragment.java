/*
 * Shows one list of items for a given time id, type and status in a pull-to-refresh layout. Every
 * refresh calls loadData, which fetches the whole list from DecorateModel and replaces itemList,
 * the list the adapter reads. There is no paging: load-more is switched off and never turned back
 * on. The loading flag lets only one request run at a time. Tapping a row opens the detail
 * activity, and bus events from the add and detail screens refresh the list depending on this
 * fragment's status.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateProgressRefromDetailActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateProgressListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressRefromListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DecorateReformListFragment extends BaseFragment30 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private ArrayList<DecorateProgressRefromListBean.DecorateProgressListItemBean> itemList;
    private DecorateProgressListAdapter adapter;
    /**
     * Set when a request starts and cleared by either callback; while it is set, further loadData
     * calls do nothing.
     */
    public boolean loading = false;
    private DecorateModel model;
    private String timeId;
    private String mType;
    /**
     * Status from the arguments; sent as a string with each request and used to decide which bus
     * events trigger a refresh.
     */
    private int status;

    /**
     * Stores all three values in the arguments, which initData reads back.
     */
    public static DecorateReformListFragment newInstance(String timeId, String type, int status) {
        Bundle args = new Bundle();
        DecorateReformListFragment fragment = new DecorateReformListFragment();
        args.putString("timeId", timeId);
        args.putString("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        timeId = getArguments().getString("timeId");
        mType = getArguments().getString("type");
        status = getArguments().getInt("status");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        itemList = new ArrayList<>();
        adapter = new DecorateProgressListAdapter(mActivity, itemList);
        recyclerView.setAdapter(adapter);
        refresh.setEnableLoadmore(false);//关闭上啦加载功能
        refresh.setHeaderView(new SinaRefreshView(mActivity));
        refresh.setBottomView(new LoadingView(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            // pull-down refresh
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // If a load is pending, this call returns at once, and the pending reply is the
                // one that closes the header.
                loadData();
            }
        });
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the clicked item's id and this fragment's type to the detail activity.
                startActivity(new Intent(getActivity(), DecorateProgressRefromDetailActivity.class)
                        .putExtra("id", itemList.get(position).getId())
                        .putExtra("type", mType));
            }
        });
    }

    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        if (model == null) {
            model = new DecorateModel();
        }
        model.getDecorateProgresRefromList(timeId, mType, String.valueOf(status), new LoadCallback<DecorateProgressRefromListBean>() {
            @Override
            public void loadSuccess(DecorateProgressRefromListBean entity) {
                loading = false;
                // refresh is null once the bindings are cleared; a reply that arrives then stops
                // before any view work.
                if (refresh == null) {
                    return;
                }
                refresh.finishRefreshing();
                itemList.clear();
                // A null result leaves the list empty, which then shows the empty view.
                if (entity.getResult() != null) {
                    itemList.addAll(entity.getResult());
                }
                adapter.notifyDataSetChanged();
                rlEmptyContent.setVisibility(itemList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void loadFailed(String message) {
                loading = false;
                if (refresh == null) {
                    return;
                }
                // On failure the old rows stay on screen; only the header is closed and the
                // message shown.
                refresh.finishRefreshing();
                ToastUtils.showToast(message);
            }
        });
    }

    @OnClick(R.id.rl_empty_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Reloads and swaps the empty view for the list until the reply decides which one
                // to show.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_decorate_refrom_list_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop once the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("AddDecorateProgressRefromActivity".equals(event.ctrl)) {
            // An "Add" message from the add screen refreshes only the status 0 list.
            if ("Add".equals(event.message)) {
                if (status == 0) {
                    refresh.startRefresh();
                }
            }
        }
        if ("DecorateProgressRefromDetailActivity".equals(event.ctrl)) {
            // From the detail screen, "0" refreshes every list, while "1" refreshes only the
            // status 0 and 1 lists; other messages do nothing.
            if ("0".equals(event.message)) {
                refresh.startRefresh();
            } else if ("1".equals(event.message)) {
                if (status == 0 || status == 1) {
                    refresh.startRefresh();
                }
            }
        }
    }

}
