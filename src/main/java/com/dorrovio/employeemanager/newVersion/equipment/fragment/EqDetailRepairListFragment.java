/*
 * Shows the repair records of one piece of equipment as a paged list with pull-to-refresh and
 * load-more. createWithEqCode puts the equipment code into the arguments, and initData reads it
 * back, sets up the list, refresh layout and listener, then starts a refresh. Refresh and
 * load-more both go through loadRepairPage, whose callback replaces or appends adapter rows, moves
 * the shared page counter forward and toggles the empty view. The view fields are bound in
 * onCreateView and cleared in onDestroyView.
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
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqDetailRepairListAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailRepairListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class EqDetailRepairListFragment extends BaseFragment {

    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private EqModel model;

    private String eqCode;

    private EqDetailRepairListAdapter adapter;

    /**
     * Next page to load: 1 after a refresh and loaded page plus one after a successful load, so a
     * failed request is retried with the same number on the next load-more.
     */
    private int page;

    /**
     * initData reads the code back under the same "eqCode" key.
     */
    public static EqDetailRepairListFragment createWithEqCode(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("eqCode", code);
        EqDetailRepairListFragment fragment = new EqDetailRepairListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_270_eq_detail_list_repair, null);
        // Runs after inflation because the lookups search this view for the three ids.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        eqCode = getArguments().getString("eqCode");
        model = new EqModel();
        rvEqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The header is closed before the request is sent, not when the result arrives.
                refresh.finishRefreshing();
                // Emptying the adapter and setting page to 1 sends the callback down its replace
                // branch.
                adapter.clear();
                page = 1;
                loadRepairPage(page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                // Uses the stored counter; after pages 1 and 2 have loaded it is 3.
                loadRepairPage(page);
            }
        });
        // Created before startRefresh, since onRefresh calls adapter.clear().
        adapter = new EqDetailRepairListAdapter(getActivity());
        rvEqList.setAdapter(adapter);
        // Starts the refresh, and the listener's onRefresh loads page 1.
        refresh.startRefresh();
    }

    public void loadRepairPage(int pageNum) {
        // The request gets this fragment, the equipment code and the page number, and the answer
        // comes back through the callback.
        model.queryRepairArchives(this, eqCode, pageNum, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                // The result is cast to the repair bean, so another type would throw
                // ClassCastException.
                bindResult((EqInfoDetailRepairListBean) result);
            }


            public void bindResult(EqInfoDetailRepairListBean bean) {
                // The last page turns load-more and auto load-more off; any other page turns them
                // on again, because a refresh can follow a final page.
                if (bean.getResult().isIsLastPage()) {
                    refresh.setEnableLoadmore(false);
                    refresh.setAutoLoadMore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                    refresh.setAutoLoadMore(true);
                }
                // Page 1 replaces the rows, and later pages are added after them.
                if (pageNum == 1) {
                    adapter.setData(bean.getResult());
                } else {
                    adapter.appendData(bean.getResult());
                }
                // Based on the page just loaded: loading page 2 sets page to 3.
                page = pageNum + 1;
                // Checked on the total row count, so an empty later page keeps the earlier rows
                // and the empty view hidden.
                if (adapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String errorMsg) {
                // Only a toast is shown; the rows, the counter and the load-more flags are left
                // unchanged.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, and a second call throws.
        unbinder.unbind();
    }
}
