/*
 * Shows a paged, searchable pull-to-refresh list of applications waiting for a decorate refund.
 * initData builds the adapter over waitRefundList and starts a refresh. The refresh listener
 * resets startPage to 1 and calls loadData, which asks DecorateModel for one page with the current
 * search keyword. A successful first page replaces the list; later pages are appended. After each
 * success startPage advances, and load-more stays enabled until the reply reports the last page.
 * isLoading and loadSeq are shared by the listener and both reply callbacks, so that requests do
 * not overlap and stale replies are dropped.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundFinshActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyAcceptAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DecorateWaitRefundFragment extends BaseFragment {


    private Context mContext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;

    private DecorateApplyAcceptAdapter adapter;
    /**
     * Page number sent with the next request. Only onRefresh resets it to 1, and only loadSuccess
     * increments it, so after page 1 arrives it holds 2 and a load-more asks for page 2.
     */
    public int startPage = 1;
    private ArrayList<DecorateApplyAcceptListBean.ListBean> waitRefundList;
    /**
     * Null until the search button is pressed. It is then sent unchanged with every request, so
     * refreshes and load-mores keep the last search.
     */
    private String searchKeyword;
    /**
     * True while a request is in flight. Both callbacks of the latest request reset it; a refresh
     * supersedes a pending request.
     */
    public boolean isLoading = false;
    /**
     * Id of the latest request; replies to earlier requests are ignored.
     */
    private int loadSeq = 0;
    /**
     * Created on the first loadData call and reused for every later request.
     */
    private DecorateModel decorateModel;

    public static DecorateWaitRefundFragment newInstance() {
        Bundle args = new Bundle();
        DecorateWaitRefundFragment fragment = new DecorateWaitRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate_list_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        waitRefundList = new ArrayList<>();
        adapter = new DecorateApplyAcceptAdapter(getActivity(), waitRefundList);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a successful reply reports that more pages exist.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Going back to page 1 makes loadSuccess replace the list instead of appending to
                // it. A pending load-more is superseded and its footer finished here.
                if (isLoading && startPage > 1) {
                    refresh.finishLoadmore();
                }
                // If the flag were not cleared, loadData would return at its guard while a request
                // is pending. loadData then bumps loadSeq, so the superseded reply returns early
                // and never finishes its own footer.
                isLoading = false;
                startPage = 1;
                loadData();
                // Posts a MessageEvent tagged "DecorateListActivity" on every pull or programmatic
                // refresh, so subscribers learn that the list is reloading.
                EventBus.getDefault().post(new MessageEvent("", "DecorateListActivity"));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Relies on startPage having already been advanced by the previous successful
                // page.
                loadData();
            }
        });
        // Triggers the refresh header and the onRefresh callback above, which performs the first
        // load.
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter was given this same list instance, so a row position indexes
                // waitRefundList directly.
                DecorateRefundFinshActivity.start(getActivity(), waitRefundList.get(position).getId());
            }
        });
    }

    public void loadData() {
        // A call made while a request is pending is dropped, not queued.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Each request captures its own id. Example: a load-more gets seq 3, then a refresh makes
        // seq 4. When reply 3 arrives, 3 != 4, so it is ignored.
        final int seq = ++loadSeq;
        if (decorateModel == null) {
            decorateModel = new DecorateModel();
        }
        decorateModel.getDecorateWaitRefundList(String.valueOf(startPage), searchKeyword, new LoadCallback<DecorateApplyAcceptListBean>() {
            @Override
            public void loadSuccess(DecorateApplyAcceptListBean decorateApplyAcceptListBean) {
                if (seq != loadSeq) {
                    return;
                }
                isLoading = false;
                // After unbind, refresh is null, so replies that arrive once the view is gone stop
                // here. isLoading is cleared first so later loads are not blocked.
                if (refresh == null) {
                    return;
                }
                // startPage is incremented only after this point, so 1 means the reply answers a
                // refresh. The list is cleared only on success, so a failed refresh keeps the old
                // rows.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    waitRefundList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                // A null page adds no rows, but startPage still advances below.
                if (decorateApplyAcceptListBean.getResult().getApplylist() != null) {
                    waitRefundList.addAll(decorateApplyAcceptListBean.getResult().getApplylist());
                }
                adapter.notifyDataSetChanged();
                // The empty view appears only when the whole list has no rows, for example when a
                // refresh returns nothing.
                rlEmptyContent.setVisibility(waitRefundList.size() > 0 ? View.GONE : View.VISIBLE);
                startPage++;
                refresh.setEnableLoadmore(!decorateApplyAcceptListBean.getResult().isLastPage());
            }

            @Override
            public void loadFailed(String msg) {
                if (seq != loadSeq) {
                    return;
                }
                isLoading = false;
                if (refresh == null) {
                    return;
                }
                // A failure leaves startPage and the list unchanged, so the next load-more asks
                // for the same page again.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(msg);
            }
        });
    }

    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Reloads from page 1 and hides the empty view; loadSuccess shows it again if the
                // list is still empty.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // The keyword is read at tap time, and the refresh that follows sends it from page
                // 1.
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftKeyboard();
                break;
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftKeyboard() {
        if (mActivity.getCurrentFocus() != null) {
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
