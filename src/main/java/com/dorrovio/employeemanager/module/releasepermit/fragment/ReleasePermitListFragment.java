/*
 * Shows a paged, searchable list of release permits: initData sets up the RecyclerView and
 * pull-to-refresh layout, and each refresh or load-more calls loadList, which asks
 * ReleasePermitModel for one page and applies the reply in its callback. pageIndex, isLoading and
 * requestSeq are shared by the refresh listener, loadList and the callbacks: page 1 replaces the
 * rows, later pages append, and only the newest request's reply is applied. The search button, the
 * empty view and an EventBus message each restart from page 1 through refresh.startRefresh().
 * Tapping a row opens the detail screen for that item.
 */
package com.dorrovio.employeemanager.module.releasepermit.fragment;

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
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.employeemanager.module.releasepermit.activity.ReleasePermitDetailActivity;
import com.dorrovio.employeemanager.module.releasepermit.adapter.ReleasePermitListAdapter;
import com.dorrovio.employeemanager.module.releasepermit.model.ReleasePermitModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleasePermitListFragment extends BaseFragment30 {

    @BindView(R.id.searchWord)
    EditText searchWord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private ReleasePermitModel model;

    /**
     * mType and userType come from the arguments set by newInstance; keyword stays null until the
     * search button is pressed and is then sent with every later page.
     */
    private String mType, userType, keyword;
    /**
     * The 1-based page to request next; handleSuccess advances it after each successful page and
     * onRefresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Incremented by every loadList that actually sends; each callback captures its own value and
     * drops its reply if a newer request has been sent since.
     */
    private int requestSeq;
    private ReleasePermitListAdapter adapter;
    /**
     * Backing list shared with the adapter, so rows change by mutating it and calling
     * notifyDataSetChanged, never by replacing it.
     */
    private ArrayList<ReleasePermitListBean.ReleasePermitListItemBean> releasePermitItems;
    public static ReleasePermitListFragment newInstance(String type, String userType) {
        Bundle bundle = new Bundle();
        ReleasePermitListFragment fragment = new ReleasePermitListFragment();
        bundle.putString("type", type);
        bundle.putString("userType", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_release_permit_list_layout;
    }

    @Override
    protected void initView(View view) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initData() {
        mType = getArguments().getString("type");
        userType = getArguments().getString("userType");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        releasePermitItems = new ArrayList<>();
        adapter = new ReleasePermitListAdapter(mActivity, releasePermitItems);
        recyclerView.setAdapter(adapter);
        // Load-more starts disabled; handleSuccess turns it on only while fewer rows are shown
        // than the server's total.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setHeaderView(new SinaRefreshView(mActivity));
        refresh.setBottomView(new LoadingView(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, so handleSuccess replaces the rows
                // instead of appending. A pending request is superseded and its reply ignored.
                if (isLoading && pageIndex != 1) {
                    refreshLayout.finishLoadmore();
                }
                isLoading = false;
                pageIndex = 1;
                loadList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadList();
            }
        });
        // Starts the first load: startRefresh runs the header refresh, which calls onRefresh and
        // so loads page 1.
        refresh.startRefresh();


        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes releasePermitItems directly, which matches the adapter because
                // both use the same list.
                ReleasePermitDetailActivity.start(mActivity, releasePermitItems.get(position).getId(), "", userType);
            }
        });
    }

    public void loadList() {
        // A request is already running: just close the refresh indicator
        if (isLoading) {
            if (pageIndex == 1) {
                refresh.finishRefreshing();
            } else {
                refresh.finishLoadmore();
            }
            return;
        }
        isLoading = true;
        // Captured so the callbacks can tell whether they belong to the latest request; e.g. if a
        // refresh sends seq 3 while seq 2 is pending, the reply for 2 sees requestSeq 3 and
        // returns without touching isLoading or the rows.
        final int seq = ++requestSeq;

        if (model == null) {
            model = new ReleasePermitModel();
        }
        model.getReleasePermitList(keyword, String.valueOf(pageIndex), mType, userType, new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                if (seq != requestSeq) return;
                handleSuccess((ReleasePermitListBean) object);
            }

            @Override
            public void loadFailed(String errorMsg) {
                if (seq != requestSeq) return;
                isLoading = false;
                // refresh is null once unbind has cleared the bindings, so a reply arriving after
                // the view is gone stops here.
                if (null == refresh) return;
                if (pageIndex == 1) {
                    refresh.finishRefreshing();
                    // A failed first page empties the list instead of leaving rows from an earlier
                    // search on screen.
                    releasePermitItems.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(errorMsg);
            }

            public void handleSuccess(ReleasePermitListBean bean) {
                isLoading = false;
                if (null == refresh) return;
                if (pageIndex == 1) {
                    refresh.finishRefreshing();
                    releasePermitItems.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if (bean.getResult() != null && bean.getResult().getList() != null) {
                    releasePermitItems.addAll(bean.getResult().getList());
                }
                adapter.notifyDataSetChanged();
                // The empty view and the list swap visibility, so an empty result hides the
                // refresh layout and shows the tappable empty area.
                rlEmptyContent.setVisibility(releasePermitItems.size() > 0 ? View.GONE : View.VISIBLE);
                refresh.setVisibility(releasePermitItems.size() > 0 ? View.VISIBLE : View.GONE);
                // More pages remain while the shown count differs from totalCount; e.g. totalCount
                // 23 with pages of 10 gives 10, then 20 with load-more still on, then 23, where
                // hasMore becomes false. A null result also turns load-more off.
                boolean hasMore = bean.getResult() != null && releasePermitItems.size() != bean.getResult().getTotalCount();
                refresh.setAutoLoadMore(hasMore);
                refresh.setEnableLoadmore(hasMore);
                // Advanced only on success, so a failed load-more asks for the same page again.
                pageIndex++;
            }
        });


    }


    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // The list is made visible again because handleSuccess hid it while it was empty.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // The keyword is read only here, so edits in the field take effect on the next
                // search press.
                keyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideKeyboard();
                break;
        }
    }

    public void hideKeyboard() {
        if (mActivity.getCurrentFocus() != null)
            ((InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binds the @BindView fields and click handlers to the inflated view through
        // ReleasePermitListFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * True while a request is outstanding; loadList refuses to send another, and onRefresh clears
     * it so a refresh can supersede a pending load.
     */
    public boolean isLoading = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to this fragment
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only an event whose ctrl is "ReleasePermitList" reloads from page 1; other events are
        // ignored.
        if ("ReleasePermitList".equals(event.ctrl)) {
            refresh.startRefresh();
        }
    }

}
