/*
 * Shows one type of order list, chosen by the "type" argument, as a pull-to-refresh list with
 * paged loading, an empty-state panel and row actions that open the detail screen or place a phone
 * call. initData wires the list, adapter and refresh layout, then starts a refresh. Its onRefresh
 * resets to page 1 and calls loadData, and load-more calls loadData for the next page. startPage,
 * loading and requestSeq together drop overlapping requests and discard stale replies. An EventBus
 * message from the detail screen triggers a reload, and onDestroyView releases the subscription
 * and the view bindings.
 */
package com.dorrovio.employeemanager.module.qiangdan.fragment;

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
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.employeemanager.module.qiangdan.activity.QiangDanOrderDetailActivity;
import com.dorrovio.employeemanager.module.qiangdan.adapter.OrderReceivingListAdapter;
import com.dorrovio.employeemanager.module.qiangdan.model.QiangDanModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanListRspBean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderReceivingListFragment extends BaseFragment30 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    /**
     * List type read from the arguments in initData and sent with every page request.
     */
    private String mType;

    /**
     * Backing list shared with the adapter by reference, so it is cleared and appended in place
     * and never replaced.
     */
    private ArrayList<QiangDanListRspBean.QiangDanItemBean> items;
    private OrderReceivingListAdapter adapter;

    private QiangDanModel model;
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh and goes up by one after each
     * successful page.
     */
    public int startPage = 1;
    /**
     * Set while a request is in flight so overlapping loads are dropped. A refresh supersedes a
     * pending request, whose reply is then ignored.
     */
    public boolean loading = false;
    /**
     * Incremented for each request that is actually sent. A reply whose captured number no longer
     * matches belongs to a superseded request and is dropped.
     */
    private int requestSeq;

    /**
     * Stores the list type in the arguments so that initData can read it back.
     */
    public static OrderReceivingListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        OrderReceivingListFragment fragment = new OrderReceivingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_receiving_list;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData() {
        // The guard keeps a repeated initData call from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mType = getArguments().getString("type");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        adapter = new OrderReceivingListAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Load-more stays off until a loaded page shows that more may follow.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pending load-more is abandoned here. Its spinner is stopped, the flag is
                // cleared so loadData does not drop the new request, and the new sequence number
                // makes the late reply be ignored.
                if (loading && startPage != 1) {
                    refreshLayout.finishLoadmore();
                }
                loading = false;
                startPage = 1;
                loadData(startPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData(startPage);
            }
        });

        adapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                openDetail((QiangDanListRspBean.QiangDanItemBean) obj,position);
            }

            private void openDetail(QiangDanListRspBean.QiangDanItemBean item, int position) {
                // The detail screen receives the item's trade number under the "orderNum" key.
                startActivity(new Intent(getActivity(), QiangDanOrderDetailActivity.class).putExtra("orderNum",item.getOutTradeNo()));
            }
        });


        adapter.setOnItemOperationListener(new OrderReceivingListAdapter.CallListener() {
            @Override
            public void onCallClick(String mobile) {
                PhoneUtils.callPhone(mActivity, mobile);
            }
        });

        // Starting a refresh here drives the first page load through onRefresh.
        refresh.startRefresh();
    }

    public void loadData(int currentPage) {
        // While a request is in flight, further calls return at once, so repeated load-more
        // gestures send only one request.
        if (loading) {
            return;
        }
        loading = true;
        // Captured per request so that its callbacks can tell whether a newer request has replaced
        // it.
        final int seq = ++requestSeq;
        if (model == null) {
            model = new QiangDanModel();
        }
        model.queryQiangDanList(mType,String.valueOf(currentPage), new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                // A reply from a superseded request changes no state, not even the loading flag,
                // which the newer request still owns.
                if (seq != requestSeq) {
                    return;
                }
                QiangDanListRspBean bean = (QiangDanListRspBean) object;
                loading = false;
                // Unbinding nulls the bound views. A reply that arrives after the view is gone
                // clears the flag and stops here.
                if (refresh == null) {
                    return;
                }
                // Page 1 replaces the list contents and ends the refresh spinner; later pages are
                // appended and end the load-more spinner.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    items.clear();
                } else {
                    refresh.finishLoadmore();
                }
                items.addAll(bean.getResult().getList());
                adapter.notifyDataSetChanged();
                startPage++;
                // Load-more turns off when a page has fewer than 10 items or is marked last. For
                // example, pages of 10 and then 4 items leave startPage at 3 with load-more off.
                if (bean.getResult().getList().size() < 10 || bean.getResult().isLastPage()) {
                    refresh.setEnableLoadmore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                }

                // The empty panel replaces the list whenever no items remain after the update.
                if (adapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed page leaves startPage and the list unchanged, so the next attempt asks
                // for the same page again.
                loading = false;
                if (refresh == null) {
                    return;
                }
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(msg);
            }
        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding nulls the bound views, which is what the load callbacks check before touching
     * them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads from page 1 only for the "refresh" message tagged with
     * the detail screen's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("refresh".equals(event.message) && "QiangDanOrderDetailActivity".equals(event.ctrl)) {
            refresh.startRefresh();
        }
    }
}
