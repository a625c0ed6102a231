/*
 * Shows a paged, keyword-searchable list of applications fetched from DecorateModel. initData
 * binds the views, sets up the list and pull-to-refresh, then starts a refresh; onRefresh resets
 * startPage to 1 and calls loadApplyList, which tags each request with a sequence number so that
 * answers to superseded requests are ignored. showApplyList replaces or appends rows, advances
 * startPage and enables load-more only while more pages remain. Tapping a row opens
 * DecorateUseFireListActivity with that row's timesId.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateUseFireApplyAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireApplyListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

public class DecorateUseFireFinshActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;

    private DecorateModel model;
    private DecorateUseFireApplyAdapter adapter;
    private ArrayList<DecorateUseFireApplyListBean.ListBean> applyList;
    /**
     * Page number sent with the next request; 1 means the answer replaces the list, and each
     * successful load increments it.
     */
    private int startPage;
    /**
     * Allows one request at a time; every callback path of the current request sets it back to
     * false, and a refresh supersedes a running request.
     */
    public boolean loading = false;
    /**
     * Number of the latest request; a callback whose captured number differs belongs to a
     * superseded request and returns without touching the UI.
     */
    private int requestSeq;
    /**
     * Keyword sent with every request; null until the search button is pressed, and kept for later
     * refreshes and pages.
     */
    private String searchKeyword;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_use_fire_finsh;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DecorateUseFireFinshActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        ButterKnife.bind(this);

        mContext = this;

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("动火申请");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyList = new ArrayList<>();
        adapter = new DecorateUseFireApplyAdapter(this, applyList);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until showApplyList learns that a further page exists.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull-down refresh: reload from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A running request is abandoned: clearing loading lets the new request through,
                // and if it was a next-page load its footer is closed here, because its stale
                // callback will return early and never close it.
                if (loading) {
                    loading = false;
                    if (startPage != 1)
                        refreshLayout.finishLoadmore();
                }
                startPage = 1;
                loadApplyList();
            }

            // load the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadApplyList();
            }
        });
        // Triggers the first load through the refresh listener, so page 1 is fetched with the
        // header spinner shown.
        refresh.startRefresh();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DecorateUseFireFinshActivity.this, DecorateUseFireListActivity.class);
                // Passes the tapped row's timesId to the next screen, which reads it under the
                // same "timesId" key.
                intent.putExtra("timesId", applyList.get(position).getTimesId());
                startActivity(intent);
            }
        });
    }

    public void loadApplyList() {
        // A request that is already running wins unless a refresh supersedes it; other requests
        // that arrive meanwhile are dropped, not queued.
        if (loading)
            return;
        loading = true;
        // Example: request 1 is running, the user pulls down and request 2 starts; when request
        // 1's answer arrives its seq is 1 but requestSeq is 2, so it is dropped.
        final int seq = ++requestSeq;
        if (model == null)
            model = new DecorateModel();
        model.getDecorateUseFireApplyRoomList(String.valueOf(startPage), "1", searchKeyword, new LoadCallback() {
            @Override
            public void loadSuccess(Object info) {
                if (seq != requestSeq)
                    return;
                showApplyList((DecorateUseFireApplyListBean) info);
            }

            @Override
            public void loadFailed(String errorInfo) {
                if (seq != requestSeq)
                    return;
                loading = false;
                // refresh is null once the view bindings are cleared, and then nothing is updated;
                // loading is already cleared so later requests are not blocked.
                if (refresh == null)
                    return;
                // startPage still names the requested page, since it only advances on success, so
                // it tells which spinner to close.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(errorInfo);
            }
        });
    }

    public void showApplyList(DecorateUseFireApplyListBean bean) {
        loading = false;
        // loading is cleared before this guard so a later request is not blocked even when the
        // views are gone.
        if (refresh == null)
            return;
        if (startPage == 1) {
            refresh.finishRefreshing();
            // Page 1 replaces the rows, for example after a new search keyword; later pages are
            // appended.
            applyList.clear();
        } else
            refresh.finishLoadmore();
        // A null application list counts as an empty page, yet startPage still advances.
        if (bean.getResult().getApplylist() != null)
            applyList.addAll(bean.getResult().getApplylist());
        adapter.notifyDataSetChanged();
        // The empty view shows only when no rows exist at all, not when a later page adds nothing.
        rlEmptyContent.setVisibility(applyList.size() > 0 ? View.GONE : View.VISIBLE);
        startPage++;
        // Example: page 1 answered with isLastPage false enables pulling up for page 2; an answer
        // marked as the last page turns load-more off.
        refresh.setEnableLoadmore(!bean.getResult().isLastPage());
    }

    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                // The keyword is read only here, so text typed without pressing search is not sent
                // on a pull-down refresh.
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftKeyboard();
                break;
            case R.id.rl_empty_content:
                // Tapping the empty view retries through a refresh and hides itself; showApplyList
                // shows it again if the reload is still empty.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
