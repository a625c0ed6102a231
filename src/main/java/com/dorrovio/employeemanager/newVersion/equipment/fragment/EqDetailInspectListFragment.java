/*
 * Lists the inspection records of one piece of equipment page by page, with pull-to-refresh and
 * load-more. initData sets up the RecyclerView, the refresh header and footer and the adapter,
 * then startRefresh triggers onRefresh, which clears the adapter and loads page 1. onLoadMore
 * loads the page held in pageIndex. loadPage asks EqModel.queryInspectArchives for a page, and its
 * callback replaces the adapter's data for page 1 or appends it for later pages. The callback then
 * advances pageIndex, toggles the empty view, and uses the server's last-page flag to switch
 * load-more off or on.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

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
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqDetailInspectListAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailInspectListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

public class EqDetailInspectListFragment extends BaseFragment {


    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    Unbinder unbinder;

    private EqDetailInspectListAdapter adapter;
    private ArrayList<EqInfoDetailInspectListBean.ResultBean.ListBean> inspectList;
    /**
     * The next page to request. A refresh sets it to 1 and each successful load sets it to page +
     * 1. A failed load leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int pageIndex;
    private String eqCode;
    private EqModel eqModel;

    public static EqDetailInspectListFragment newInstance(String eqCode) {
        EqDetailInspectListFragment equipFragment = new EqDetailInspectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eqCode", eqCode);
        equipFragment.setArguments(bundle);
        return equipFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_270_eq_detail_inspect, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initData() {
        eqCode = getArguments().getString("eqCode");
        eqModel = new EqModel();
        rvEqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull to refresh: reload from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The spinner is closed at once rather than when data arrives, and the adapter is
                // emptied before page 1 is requested.
                refresh.finishRefreshing();
                adapter.clear();
                pageIndex = 1;
                loadPage(pageIndex);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                // Requests the page after the last one loaded. For example, once pages 1 and 2
                // have succeeded, pageIndex is 3.
                loadPage(pageIndex);
            }
        });
        inspectList = new ArrayList<>();
        adapter = new EqDetailInspectListAdapter(getActivity());
        rvEqList.setAdapter(adapter);
        // Must come after the adapter is created, because the refresh it starts calls
        // adapter.clear().
        refresh.startRefresh();
    }

    public void loadPage(int page) {

        eqModel.queryInspectArchives(EqDetailInspectListFragment.this, eqCode, page, new LoadCallback() {

            @Override
            public void loadSuccess(Object model) {
                bindResult((EqInfoDetailInspectListBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }

            void bindResult(EqInfoDetailInspectListBean model) {
                // Load-more and auto load-more are enabled only while the returned result is not
                // the last page.
                if (model.getResult().isIsLastPage()) {
                    refresh.setEnableLoadmore(false);
                    refresh.setAutoLoadMore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                    refresh.setAutoLoadMore(true);
                }
                // Page 1 replaces the adapter's result and later pages append to it, so a refresh
                // does not duplicate rows.
                if (page == 1) {
                    adapter.setInspectResult(model.getResult());
                } else {
                    adapter.appendInspectResult(model.getResult());
                }
                // Derived from the requested page rather than the old counter, so a page-1 reload
                // resets pageIndex to 2.
                pageIndex = page + 1;
                // The empty view follows the adapter's item count after this update, so it shows
                // only when no rows remain.
                if (adapter.getItemCount() == 0) rlEmptyContent.setVisibility(View.VISIBLE);
                else rlEmptyContent.setVisibility(View.GONE);
            }
        });
    }

}
