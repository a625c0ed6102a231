/*
 * Search screen that pages through one of three asset kinds, chosen by a type selector, and opens
 * the fee list for the asset tapped. Every trigger (type choice, keyboard search action, search
 * button, tap on the empty view, first start) goes through refresh.startRefresh, whose onRefresh
 * resets to page 1, empties the list and calls requestList. requestList sends the query for the
 * selected kind and wraps the shared loadCallback so that only the latest request's reply is
 * handled. handleResult then appends the page, ends the spinner or footer, swaps the empty view
 * and result list, and turns load-more on or off from the reported total.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.adapter.SearchChargeAssetListAdapter;
import com.dorrovio.employeemanager.module.charge.adapter.SearchChargeAssetTypeAdapter;
import com.dorrovio.employeemanager.module.charge.model.ChargeMode;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费页面-搜索资产列表
 */
public class SearchChargeAssetListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.asset_type_recycler)
    RecyclerView assetTypeRecycler;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.asset_list_recycler)
    RecyclerView assetListRecycler;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    /**
     * The switch in requestList treats selection index 0, 1 and 2 as these three kinds in this
     * order.
     */
    private List<String> assetTypes;

    private SearchChargeAssetTypeAdapter typeAdapter;

    /**
     * Page to request next: reset to 1 by onRefresh and raised by one only after a successful
     * reply, so a failed page is asked for again on the next load-more.
     */
    private int pageNum;

    // Numbers each request so that only the reply to the latest one is taken in.
    private int requestSeq;

    /**
     * Set each time a request is sent, so an item tap passes the kind of the latest query.
     */
    private String sourceType = "room";

    /**
     * Shared with listAdapter, which shows it as is; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> assetList;
    private SearchChargeAssetListAdapter listAdapter;

    private ChargeMode chargeMode;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("搜索资产");
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        assetListRecycler.setLayoutManager(new LinearLayoutManager(this));

        assetTypes = new ArrayList<>();
        assetTypes.add("房屋");
        assetTypes.add("车位");
        assetTypes.add("场地");

        typeAdapter = new SearchChargeAssetTypeAdapter(this, assetTypes);

        // Three columns put the three kinds in one row.
        assetTypeRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        assetTypeRecycler.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // Choosing a kind reloads from page 1, and requestList reads the new selection.
                refresh.startRefresh();
            }
        });

        assetList = new ArrayList<ChargeAssetListRspBean.ChargeAssetListBean>();

        listAdapter = new SearchChargeAssetListAdapter(this, assetList);

        assetListRecycler.setAdapter(listAdapter);

        LoadingView loadingView = new LoadingView(this);

        SinaRefreshView headerView = new SinaRefreshView(this);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(loadingView);
        // Load-more stays off until a reply reports more items than are shown.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        // onRefresh starts over from page 1 and clears the shown list before requesting. onLoadMore
        // requests with the current pageNum.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                // A pending load-more is superseded and its reply dropped, so its footer ends here.
                refresh.finishLoadmore();
                assetList.clear();
                listAdapter.notifyDataSetChanged();
                requestList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestList();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; returning false leaves the
                // editor's default handling in place.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    hideSoftKeyboard();
                    refresh.startRefresh();
                }
                return false;
            }
        });

        // The empty view doubles as a retry button.
        rlEmptyContent.setOnClickListener(v -> {
            hideSoftKeyboard();
            refresh.startRefresh();
        });

        listAdapter.setOnItemClickListener2(new com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ChargeAssetListRspBean.ChargeAssetListBean assetListBean = (ChargeAssetListRspBean.ChargeAssetListBean) data;

                Intent intent = new Intent(SearchChargeAssetListActivity.this, ChargeOrderListActivity.class);
                intent.putExtra("sourceSn", assetListBean.getSourceSn());
                intent.putExtra("sourceId", assetListBean.getSourceId());
                intent.putExtra("sourceName", assetListBean.getSourceName());
                intent.putExtra("sourceType", sourceType);
                intent.putExtra("comId", assetListBean.getComId());
                startActivity(intent);
            }
        });

        // Must exist before the first refresh, since onRefresh calls requestList, which uses it.
        chargeMode = new ChargeMode();

        refresh.startRefresh();
    }

    /**
     * Receives replies only through the sequence-checking wrapper made in requestList, so stale
     * replies never get here.
     */
    private LoadCallback<ChargeAssetListRspBean> loadCallback = new LoadCallback<ChargeAssetListRspBean>() {
        @Override
        public void loadSuccess(ChargeAssetListRspBean result) {
            handleResult(result);
        }

        @Override
        public void loadFailed(String msg) {
            // pageNum still 1 means the failed request was a refresh, so the header spinner is
            // ended; otherwise the load-more footer is.
            if (pageNum == 1) {
                refresh.finishRefreshing();
            } else {
                refresh.finishLoadmore();
            }
            ToastUtils.showToast(msg);
        }

        private void handleResult(ChargeAssetListRspBean assetListRspBean) {
            //界面已被销毁时忽略结果
            if (refresh == null) {
                return;
            }
            if (pageNum == 1) {
                refresh.finishRefreshing();
                // Clearing again here makes the list hold only this reply's items on a first page.
                assetList.clear();
            } else {
                refresh.finishLoadmore();
            }
            // A reply with no result or no list adds nothing but still ends loading and updates
            // the empty view.
            if (assetListRspBean.getResult() != null && assetListRspBean.getResult().getList() != null) {
                assetList.addAll(assetListRspBean.getResult().getList());
            }
            listAdapter.notifyDataSetChanged();
            // Exactly one of the empty view and the refresh layout is visible: with 0 items the
            // empty view shows, otherwise the list.
            rlEmptyContent.setVisibility(assetList.size() > 0 ? View.GONE : View.VISIBLE);
            refresh.setVisibility(assetList.size() > 0 ? View.VISIBLE : View.GONE);
            pageNum++;

            // More pages exist while the total differs from the shown count, e.g. total 25 with 20
            // shown turns load-more on, 25 of 25 turns it off; with no result it stays off.
            boolean hasMore = assetListRspBean.getResult() != null && assetListRspBean.getResult().getTotalCount() != listAdapter.getItemCount();
            refresh.setEnableLoadmore(hasMore);
            refresh.setAutoLoadMore(hasMore);
        }
    };

    public void requestList() {
        String searchText = etSearch.getText().toString();
        // For example, if load-more sent request 3 and a refresh then sent request 4, the late
        // reply to 3 sees seq 3 against requestSeq 4 and is dropped.
        final int seq = ++requestSeq;
        LoadCallback<ChargeAssetListRspBean> callback = new LoadCallback<ChargeAssetListRspBean>() {
            @Override
            public void loadSuccess(ChargeAssetListRspBean result) {
                if (seq == requestSeq) loadCallback.loadSuccess(result);
            }

            @Override
            public void loadFailed(String msg) {
                if (seq == requestSeq) loadCallback.loadFailed(msg);
            }
        };

        // The query's page number comes from pageNum as it stands now, and the search text from
        // the field at the moment of the call.
        switch (typeAdapter.getSelectIndex()) {
            case 0: { //房屋
                chargeMode.getChargeRoomList(searchText, String.valueOf(pageNum), callback);
                sourceType = "room";
            }
            break;
            case 1: {//车位
                // The first two arguments are sent empty for parking spaces, as is the first one
                // for venues below.
                chargeMode.getCarportList("", "", searchText, String.valueOf(pageNum), callback);
                sourceType = "park";
            }
            break;
            case 2: {//场地
                chargeMode.getPlaceList("", searchText, String.valueOf(pageNum), callback);
                sourceType = "place";
            }
            break;
        }
    }

    @OnClick({R.id.searchBtn})
    public void onViewClicked() {
        // Same as the keyboard search action: hide the keyboard, then reload from page 1.
        hideSoftKeyboard();
        refresh.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_charge_asset_list;
    }
}
