/*
 * Shows one type of visit list in a pull-to-refresh RecyclerView with paging, a keyword search and
 * an empty-state view. Every load goes through loadPage, which asks VisitApi for page startPage
 * with the current keyword and the type taken from the fragment arguments. The callback replaces
 * or appends rows, advances startPage and decides whether loading more is allowed. A refresh
 * resets startPage to 1 and bumps requestSeq, so a response from an earlier request is dropped
 * rather than mixed into the new list. Refreshes start from initData, the search button, a tap on
 * the empty view, and a MessageEvent addressed to this fragment's type.
 */
package com.dorrovio.employeemanager.module.visit.fragment;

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
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.module.visit.VisitApi;
import com.dorrovio.employeemanager.module.visit.activity.VisitDetailInfoActivity;
import com.dorrovio.employeemanager.module.visit.adapter.VisitListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitListFragment extends BaseFragment {
    private VisitApi presenter;
    private VisitListAdapter visitListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;
    private Context mContext;
    private ArrayList<VisitListBean.ListBean> listData;
    private String keyword;
    public int startPage = 1;
    /**
     * Set while a request is in flight, so at most one list request runs at a time. A refresh
     * supersedes a pending request, whose response is then ignored.
     */
    public boolean loading = false;
    /**
     * Generation counter for list requests. Each request keeps the value it started with, and its
     * callback does nothing once a refresh has raised the counter.
     */
    private int requestSeq = 0;
    private String mType;

    /**
     * The type string stored here under "type" is read back in initData. It is sent with every
     * list request and also filters incoming MessageEvents.
     */
    public static VisitListFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        VisitListFragment visitListFragment = new VisitListFragment();
        bundle.putString("type", str);
        visitListFragment.setArguments(bundle);
        return visitListFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_visit_list_layout, null);
        ButterKnife.bind(this, inflate);
        // The isRegistered check keeps a recreated view from registering this fragment a second
        // time, which EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        this.mType = getArguments().getString("type");
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.listData = new ArrayList<>();
        this.visitListAdapter = new VisitListAdapter(getActivity(), this.listData);
        this.recyclerView.setAdapter(this.visitListAdapter);
        // Load-more stays off until the first response shows that more items exist than are
        // loaded.
        this.refresh.setEnableLoadmore(false);
        this.refresh.setHeaderView(new SinaRefreshView(getContext()));
        this.refresh.setBottomView(new LoadingView(getContext()));
        this.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                // A refresh that interrupts a load-more closes the footer here, because that
                // request's callback will be discarded and never call finishLoadmore.
                if (VisitListFragment.this.loading && VisitListFragment.this.startPage != 1) {
                    twinklingRefreshLayout.finishLoadmore();
                }
                VisitListFragment.this.startPage = 1;
                // Clearing loading lets loadPage run even while an older request is still pending;
                // the bumped requestSeq makes that older response be ignored.
                VisitListFragment.this.loading = false;
                VisitListFragment.this.requestSeq++;
                VisitListFragment.this.loadPage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
                VisitListFragment.this.loadPage();
            }
        });
        // Starting the refresh fires onRefresh, which performs the first load of page 1.
        this.refresh.startRefresh();
        this.visitListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                VisitDetailInfoActivity.start(VisitListFragment.this.getContext(), ((VisitListBean.ListBean) VisitListFragment.this.listData.get(i)).getId(), ((VisitListBean.ListBean) VisitListFragment.this.listData.get(i)).getComId());
            }
        });
    }

    public void loadPage() {
        // A second call while a request is pending does nothing, so repeated load-more gestures
        // cannot fetch the same page twice.
        if (this.loading) {
            return;
        }
        this.loading = true;
        if (this.presenter == null) {
            this.presenter = new VisitApi();
        }
        // seq and page are captured now because requestSeq and startPage may change before the
        // response arrives.
        final int seq = this.requestSeq;
        final int page = this.startPage;
        this.presenter.getVisitList(String.valueOf(this.startPage), this.keyword, this.mType, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                handleListResult((VisitListBean) result);
            }

            public void handleListResult(VisitListBean visitListBean) {
                if (seq != VisitListFragment.this.requestSeq) {
                    return;
                }
                VisitListFragment.this.loading = false;
                // refresh is null after the view bindings are cleared, so a response arriving
                // after that stops here, once loading has been reset.
                if (VisitListFragment.this.refresh == null) {
                    return;
                }
                if (page == 1) {
                    VisitListFragment.this.refresh.finishRefreshing();
                    VisitListFragment.this.listData.clear();
                } else {
                    VisitListFragment.this.refresh.finishLoadmore();
                }
                if (visitListBean.getResult().getList() != null) {
                    VisitListFragment.this.listData.addAll(visitListBean.getResult().getList());
                }
                VisitListFragment.this.visitListAdapter.notifyDataSetChanged();
                // 8 is GONE and 0 is VISIBLE: the empty view shows only when no rows remain.
                VisitListFragment.this.rlEmptyContent.setVisibility(VisitListFragment.this.listData.size() > 0 ? 8 : 0);
                // startPage advances only on success, so after a failure the next load asks for
                // the same page again.
                VisitListFragment.this.startPage++;
                // Load-more stays on while the server total differs from the shown count. For
                // example, a total of 25 with 10 rows loaded enables it, and it turns off once all
                // 25 are shown.
                VisitListFragment.this.refresh.setEnableLoadmore(visitListBean.getResult().getTotalCount() != VisitListFragment.this.visitListAdapter.getItemCount());
            }

            @Override
            public void loadFailed(String str) {
                if (seq != VisitListFragment.this.requestSeq) {
                    return;
                }
                VisitListFragment.this.loading = false;
                if (VisitListFragment.this.refresh == null) {
                    return;
                }
                if (page == 1) {
                    VisitListFragment.this.refresh.finishRefreshing();
                } else {
                    VisitListFragment.this.refresh.finishLoadmore();
                }
                ToastUtils.showToast(str);
            }
        });
    }

    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_empty_content) {
            this.refresh.startRefresh();
            this.refresh.setVisibility(0);
            this.rlEmptyContent.setVisibility(8);
        } else if (id != R.id.searchBtn) {
        } else {
            // The keyword is stored before the refresh, so page 1 and every later page of this
            // search use it; an empty box sends an empty keyword.
            this.keyword = this.searchWord.getText().toString();
            this.refresh.startRefresh();
            hideKeyboard();
        }
    }

    public void hideKeyboard() {
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; nothing is hidden when no view in the
        // activity has focus.
        if (this.mActivity.getCurrentFocus() != null) {
            ((InputMethodManager) this.mActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.mActivity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events whose ctrl is "VisitListFragment" and whose message equals this fragment's
        // type trigger a refresh, so instances for other types ignore the event.
        if ("VisitListFragment".equals(messageEvent.ctrl) && this.mType.equals(messageEvent.message)) {
            this.refresh.startRefresh();
        }
    }
}
