/*
 * Shows a paged list of recharge records that can be filtered by a keyword, refreshed by pulling
 * down and extended page by page. Every load goes through loadRecords, which calls
 * MxkRechargeModel.queryMxkRechargeRecordList with the keyword and pageNum. A reply goes to
 * handleRecords or to the failure branch, and both write into the list shared with the adapter.
 * The fields loading, pageNum and requestSeq together decide which page is asked for, whether a
 * call is dropped and whether a late reply is ignored.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

import android.view.View;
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
import com.dorrovio.employeemanager.module.mxkrecharge.adapter.MxkRechareRecordAdapter;
import com.dorrovio.employeemanager.module.mxkrecharge.model.MxkRechargeModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeRecordListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 美享卡充值记录
 */
public class MxkRechargeRecordActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in initData and stay null until then.
     */
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.searchWord)
    EditText searchWord;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private MxkRechargeModel rechargeModel;
    /**
     * Next page to request. It is reset to 1 by a refresh and goes up by one after every
     * successful load.
     */
    private int pageNum = 1;
    /**
     * Set while a request is in flight. Both success and failure clear it, so later loads are not
     * blocked. A refresh supersedes a pending request, whose reply is then ignored.
     */
    public boolean loading = false;
    /**
     * Each request takes the next number from this counter. A callback whose captured number no
     * longer matches has been superseded by a later loadRecords call and returns without touching
     * any state.
     */
    private int requestSeq;
    private String searchKeyword;
    private MxkRechareRecordAdapter recordAdapter;
    /**
     * This is the same list instance that initData hands to the adapter. handleRecords and
     * loadFailed change what is displayed by mutating it and then calling notifyDataSetChanged.
     */
    private ArrayList<MxkRechargeRecordListBean.MxkRechargeRecordItemBean> rechargeRecords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mxk_recharge_record;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("充值记录");
        rechargeModel = new MxkRechargeModel();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecords = new ArrayList<>();
        recordAdapter = new MxkRechareRecordAdapter(this, rechargeRecords);
        recyclerView.setAdapter(recordAdapter);

        // Load-more stays off until handleRecords sees that more records remain after the first
        // page.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // A refresh starts over from the first page; a load-more asks for the next one.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Once requestSeq moves on, the reply to a pending load-more will be ignored, so
                // its footer is closed here. Without this, the footer would never receive
                // finishLoadmore.
                if (loading && pageNum != 1) {
                    refreshLayout.finishLoadmore();
                }
                loading = false;
                pageNum = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadRecords();
            }
        });
        refresh.startRefresh();
    }

    public void loadRecords() {
        // A call made while a request is pending is dropped. It still gets the same
        // finishRefreshing or finishLoadmore call that a finished load would make, picked by
        // pageNum.
        if (loading) {
            if (pageNum == 1) {
                refresh.finishRefreshing();
            } else {
                refresh.finishLoadmore();
            }
            return;
        } else {
            loading = true;
        }
        final int seq = ++requestSeq;
        // The page number is sent as its decimal string, for example "3" for the third page.
        rechargeModel.queryMxkRechargeRecordList(searchKeyword, String.valueOf(pageNum), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                if (seq != requestSeq) {
                    return;
                }
                handleRecords((MxkRechargeRecordListBean) data);
            }

            @Override
            public void loadFailed(String message) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (refresh == null) {
                    return;
                }
                // A failed first page empties the list and shows the empty view in place of the
                // list, while a failed later page keeps what is already shown. pageNum is not
                // incremented on failure, so the next load-more asks for the same page again.
                if (pageNum == 1) {
                    refresh.finishRefreshing();
                    rechargeRecords.clear();
                    recordAdapter.notifyDataSetChanged();
                    rlEmptyContent.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Applies one page of results: a first page replaces the list and a later page appends to it.
     * loading is cleared before the null check on refresh, which returns early once the binding's
     * unbind has set refresh to null.
     */
    public void handleRecords(MxkRechargeRecordListBean data) {
        loading = false;
        if (refresh == null) {
            return;
        }
        if (pageNum == 1) {
            refresh.finishRefreshing();
            rechargeRecords.clear();
        } else {
            refresh.finishLoadmore();
        }
        // A null result or a null list adds nothing. If the list is then empty, the empty view is
        // shown below.
        if (data.getResult() != null) {
            if (data.getResult().getList() != null) {
                rechargeRecords.addAll(data.getResult().getList());
            }
        }
        recordAdapter.notifyDataSetChanged();

        rlEmptyContent.setVisibility(rechargeRecords.size() > 0 ? View.GONE : View.VISIBLE);
        refresh.setVisibility(rechargeRecords.size() > 0 ? View.VISIBLE : View.GONE);

        // More pages are offered while the number of records held differs from the server's total.
        // For example, with totalCount 25 and ten records per page, sizes 10 and 20 keep load-more
        // on and size 25 turns it off. A null result also turns it off.
        boolean hasMore = data.getResult() != null
                && rechargeRecords.size() != data.getResult().getTotalCount();
        refresh.setAutoLoadMore(hasMore);
        refresh.setEnableLoadmore(hasMore);
        pageNum++;
    }

    @OnClick({R.id.rl_empty_content, R.id.tv_left, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Retries from the empty state by starting a refresh and bringing the list back in
                // place of the empty view.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // The keyword is stored before startRefresh, so any load after it uses the new text.
                // Until the first search it is null.
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftKeyboard();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
