/*
 * Shows the maintenance records of one piece of equipment as a paged list with pull-to-refresh and
 * load-more. createWithEqCode puts the equipment code into the fragment arguments, and initData
 * reads it back, wires the list, refresh layout and listener, then starts a refresh. Each refresh
 * or load-more calls loadMaintainPage, whose callback replaces or appends adapter rows, advances
 * the shared page counter and shows or hides the empty view. The three view fields are bound in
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
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqDetailMaintainListAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailMaintainListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class EqDetailMaintainListFragment extends BaseFragment {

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

    private EqDetailMaintainListAdapter adapter;

    /**
     * Next page to request: set to 1 on refresh and to the loaded page plus one after each
     * successful load, so a failed load leaves it unchanged and the next load-more asks for the
     * same page again.
     */
    private int page;

    /**
     * initData reads the code back under the same "eqCode" key, so both key strings must stay
     * identical.
     */
    public static EqDetailMaintainListFragment createWithEqCode(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("eqCode", code);
        EqDetailMaintainListFragment fragment = new EqDetailMaintainListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_270_eq_detail_list_maintain, null);
        // Binding must come after inflation because it looks up the three view ids inside this
        // view.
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
                // The header animation is closed at once, before the request starts, not when the
                // data arrives.
                refresh.finishRefreshing();
                // Clearing the rows and resetting to 1 makes the callback take its replace branch.
                adapter.clear();
                page = 1;
                loadMaintainPage(page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                // Requests the stored next page; after page 1 has loaded, page is 2.
                loadMaintainPage(page);
            }
        });
        // The adapter must exist before startRefresh, because onRefresh calls adapter.clear().
        adapter = new EqDetailMaintainListAdapter(getActivity());
        rvEqList.setAdapter(adapter);
        // Starts the refresh, and the listener's onRefresh requests the first page.
        refresh.startRefresh();
    }

    public void loadMaintainPage(int pageNum) {
        // The request gets this fragment, the equipment code and the page number, and the results
        // come back through the callback.
        model.queryMaintainArchives(this, eqCode, pageNum, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                // The result is cast to the maintenance bean, so any other type would throw
                // ClassCastException.
                bindResult((EqInfoDetailMaintainListBean) result);
            }


            public void bindResult(EqInfoDetailMaintainListBean bean) {
                // On the last page, load-more and auto load-more are turned off so no further page
                // is asked for; otherwise they are turned back on, since a later refresh may
                // follow a final page.
                if (bean.getResult().isIsLastPage()) {
                    refresh.setEnableLoadmore(false);
                    refresh.setAutoLoadMore(false);
                } else {
                    refresh.setEnableLoadmore(true);
                    refresh.setAutoLoadMore(true);
                }
                // Page 1 replaces the adapter contents, and later pages are added after them.
                if (pageNum == 1) {
                    adapter.setMaintainData(bean.getResult());
                } else {
                    adapter.appendData(bean.getResult());
                }
                // Derived from the page just loaded, not from the old counter: loading page 3 sets
                // page to 4.
                page = pageNum + 1;
                // Tested after the merge, so an empty later page still leaves earlier rows visible
                // and the empty view hidden.
                if (adapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String errorMsg) {
                // On failure only a toast is shown; the rows, the counter and the load-more state
                // stay as they were.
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
