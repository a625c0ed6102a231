/*
 * Shows a paged, searchable list of decoration records that have already been handled, for either
 * the application type "zxsq" or the acceptance type "yssq" passed in by start. The refresh
 * layout's callbacks feed loadData, which asks DecorateModel for the page in startPage with the
 * current type and search keyword. Each successful reply replaces the list on page 1 or appends on
 * later pages, advances startPage and turns load-more on or off from the last-page flag. The
 * loading flag and requestSeq together drop load-more calls made during a request and any reply
 * overtaken by a newer refresh.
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
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyAcceptAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 装修已验收 , 已申请页面
 */

public class DecorateFinshActivity extends BaseActivity {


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
    private DecorateApplyAcceptAdapter adapter;
    /**
     * Rows shown by the adapter; the same instance is handed to it in initData and is only cleared
     * or appended to, so notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<DecorateApplyAcceptListBean.ListBean> acceptList;
    private Context mContext;
    /**
     * Next page to request, 1 for a refresh; only a successful reply advances it, so after a
     * failure the next load asks for the same page again.
     */
    private int startPage;

    /**
     * Set while a request is in flight. loadData ignores load-more calls made meanwhile; a refresh
     * supersedes the pending request, whose reply is then ignored.
     */
    public boolean loading = false;
    /**
     * Incremented by every loadData call that gets past the loading check; each callback compares
     * its captured number with it and ignores itself once a newer request has started.
     */
    private int requestSeq;

    /**
     * Created on the first loadData and reused afterwards.
     */
    private DecorateModel model;
    private String searchKeyword;
    private String mType;//判断是 已处理的验收 还是 已处理的申请

    /**
     * Opens this screen with the type code it should list; initData reads it back from the "type"
     * extra.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, DecorateFinshActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_finsh;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }

        // Type "zxsq" gets the decoration application title; any other value, including a missing
        // extra, gets the acceptance title.
        tvTitle.setText("zxsq".equals(mType) ? "装修申请" : "装修验收");

        //创建默认的线性LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        acceptList = new ArrayList<>();
        adapter = new DecorateApplyAcceptAdapter(this, acceptList);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until a successful reply reports that more pages exist.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts from page 1. Load-more in onLoadMore keeps startPage, which
                // the last success already advanced.
                if (loading && startPage != 1) {
                    // A load-more that is still pending is abandoned, so its footer spinner is
                    // closed here; its reply fails the sequence check once loadData below bumps
                    // requestSeq.
                    refreshLayout.finishLoadmore();
                }
                // Cleared so that loadData does not reject this refresh as a duplicate of the
                // pending request.
                loading = false;
                startPage = 1;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Loads the first page through onRefresh; nothing else calls loadData at start.
        refresh.startRefresh();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Only the two known type codes open a detail screen, and rows of any other type
                // ignore taps; the acceptance detail also receives the accepting user's id, the
                // application detail only four extras.
                if (mType.equals("yssq")) {
                    DecorateApplyAcceptListBean.ListBean listBean = acceptList.get(pos);
                    DecorateAcceptDetailActivity.start(DecorateFinshActivity.this, listBean.getTimesId(), listBean.getType(), listBean.getId(), listBean.getComId(), listBean.getAcceptUserId());
                } else if (mType.equals("zxsq")) {
                    Intent intent = new Intent(DecorateFinshActivity.this, DecorateApplyDetailActivity.class);
                    intent.putExtra("timesId", acceptList.get(pos).getTimesId());
                    intent.putExtra("type", acceptList.get(pos).getType());
                    intent.putExtra("id", acceptList.get(pos).getId());
                    intent.putExtra("comId", acceptList.get(pos).getComId());
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Returns at once while another request is pending; otherwise it captures a new sequence
     * number, so a later refresh can make this reply obsolete.
     */
    public void loadData() {
        if (loading) return;
        loading = true;
        final int seq = ++requestSeq;
        if (model == null) {
            model = new DecorateModel();
        }

        model.getDecorateFinshList(String.valueOf(startPage), mType, searchKeyword, new LoadCallback() {
            @Override
            public void loadSuccess(Object message) {
                // A reply from a superseded request neither touches the list nor clears loading,
                // which now belongs to the newer request.
                if (seq != requestSeq) return;
                DecorateApplyAcceptListBean bean = (DecorateApplyAcceptListBean) message;
                loading = false;

                // refresh becomes null once the view bindings are cleared; loading was reset just
                // before this, so the flag is not left set.
                if (refresh == null) return;
                // Example: after pages 1 and 2 have succeeded startPage is 3, so this reply
                // appends and closes the footer; after a refresh startPage is 1, so the list is
                // replaced.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    acceptList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if (bean.getResult().getApplylist() != null) {
                    acceptList.addAll(bean.getResult().getApplylist());
                }
                adapter.notifyDataSetChanged();

                // The placeholder shows only when the combined list has no rows, not when just
                // this page came back empty.
                rlEmptyContent.setVisibility(acceptList.size() > 0 ? View.GONE : View.VISIBLE);
                startPage++;
                // When isLastPage is true, load-more is disabled, so the footer cannot ask past
                // the end.
                refresh.setEnableLoadmore(!bean.getResult().isLastPage());
            }

            @Override
            public void loadFailed(String errorMessage) {
                if (seq != requestSeq) return;
                loading = false;
                if (refresh == null) return;
                // startPage is left unchanged here, so a retry requests the same page.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(errorMessage);
            }
        });

    }

    /**
     * Tapping the placeholder retries from page 1; the search button stores the typed keyword,
     * which every later page request also sends, then restarts from page 1.
     */
    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideKeyboard();
                break;
        }
    }

    /**
     * Does nothing when no view holds focus, since the window token is taken from the focused
     * view.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
