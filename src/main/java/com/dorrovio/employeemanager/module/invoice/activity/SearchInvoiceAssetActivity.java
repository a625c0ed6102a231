/*
 * Lets the user pick an asset type, search assets by keyword, and open the invoice list for a
 * chosen asset. Startup first loads the asset types from InvoiceModel. When they arrive, it fills
 * a grid with them and starts a refresh. Each refresh loads page 1 of the asset list for the
 * selected type and keyword, and load-more fetches later pages. pageNum, lastKeyword and
 * requestSeq are shared by the refresh listener and the list callbacks. Each request captures its
 * own page and sequence number, so only the reply to the newest request changes the list. The
 * search action, the search button and a tap on the empty view all run this same refresh.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.text.TextUtils;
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
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.invoice.adapter.InvoiceAssetTypeAdapter;
import com.dorrovio.employeemanager.module.invoice.adapter.SearchInvoiceAssetAdapter;
import com.dorrovio.employeemanager.module.invoice.model.InvoiceModel;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceAssetTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索资产
 */

public class SearchInvoiceAssetActivity extends BaseActivity {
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
     * Filled once from the type reply; the adapter was given this same list, so adding to it
     * changes what the grid shows.
     */
    private List<InvoiceAssetTypeBean.InvoiceAssetTypeItemBean> assetTypeList;
    private InvoiceAssetTypeAdapter assetTypeAdapter;
    /**
     * The list the asset adapter reads: cleared when a page 1 reply is applied and appended to for
     * later pages.
     */
    private ArrayList<SearchInvoiceAssetBean.SearchInvoiceAssetItemBean> assetList;
    private SearchInvoiceAssetAdapter assetAdapter;
    private InvoiceModel invoiceModel;
    /**
     * Next page to ask for: every refresh sets it to 1, and each applied reply sets it to its page
     * plus one.
     */
    private int pageNum;
    /**
     * Identifies the latest asset list request. Responses to earlier requests are dropped.
     */
    private int requestSeq;
    /**
     * Keyword captured at each refresh, so load-more pages keep using it even if the search box
     * changes in between.
     */
    private String lastKeyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_invoice_asset;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any bound view field below is used, since those fields are null until
        // then.
        ButterKnife.bind(this);
        tvTitle.setText("选择资产");
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // The type grid gets its layout manager only once the number of types is known.
        assetListRecycler.setLayoutManager(new LinearLayoutManager(this));
        assetTypeList = new ArrayList<>();
        assetTypeAdapter = new InvoiceAssetTypeAdapter(this, assetTypeList);
        assetList = new ArrayList<>();
        assetAdapter = new SearchInvoiceAssetAdapter(this, assetList);
        assetListRecycler.setAdapter(assetAdapter);

        LoadingView loadingView = new LoadingView(this);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(loadingView);
        // Load-more starts off, so the first list load can only come from a refresh, which sets
        // pageNum to 1.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                lastKeyword = etSearch.getText().toString();
                // A pending load-more is superseded and its reply dropped, so its footer ends here.
                refresh.finishLoadmore();
                // The request takes the next sequence number, which makes any reply still pending
                // from an earlier request stale.
                loadInvoiceAssets();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the pageNum and lastKeyword left by the last applied reply.
                loadInvoiceAssets();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Empty text shows a prompt and consumes the
                // event; otherwise false lets the default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("请输入资产编号");
                        return true;
                    } else {
                        hideSoftKeyboard();
                        refresh.startRefresh();
                    }
                }
                return false;
            }
        });
        // Tapping the empty view retries the current search from page 1.
        rlEmptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                refresh.startRefresh();
            }
        });
        assetAdapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                startInvoiceList((SearchInvoiceAssetBean.SearchInvoiceAssetItemBean) o, position);
            }

            public void startInvoiceList(SearchInvoiceAssetBean.SearchInvoiceAssetItemBean item, int position) {
                InvoiceListActivity.start(SearchInvoiceAssetActivity.this, item);
            }
        });
        invoiceModel = new InvoiceModel();
        // The asset list is not loaded here; its first refresh starts only after the types arrive.
        loadAssetTypes();
    }

    public void loadAssetTypes() {
        // The dialog is hidden on both the success path and the failure path.
        showWaitDialog();
        invoiceModel.getSearchInvoiceAssetType(new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                handleAssetTypes((InvoiceAssetTypeBean) o);
            }

            public void handleAssetTypes(InvoiceAssetTypeBean assetType) {
                hideWaitDialog();
                // A null or empty type list shows the server message and closes the screen, since
                // nothing can be filtered.
                if (assetType.getResult() != null && assetType.getResult().size() > 0) {
                    assetTypeList.addAll(assetType.getResult());
                    // Columns are capped at four: 3 types give 3 columns, and 7 types give 4
                    // columns over two rows.
                    int spanCount = 4;
                    int count = assetType.getResult().size();
                    if (count <= 4) {
                        spanCount = count;
                    }
                    assetTypeRecycler.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
                    assetTypeRecycler.setAdapter(assetTypeAdapter);
                    assetTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Choosing a type restarts from page 1; loadInvoiceAssets reads the
                            // type through assetTypeAdapter.getType().
                            refresh.startRefresh();
                        }
                    });
                    refresh.startRefresh();
                } else {
                    ToastUtils.showToast(assetType.getMsg());
                    finish();
                }
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
                hideWaitDialog();
                // Without types the screen cannot work, so a failed load closes it after the
                // toast.
                finish();
            }
        });
    }

    public void loadInvoiceAssets() {
        // The type is read when the request is sent, not when its reply arrives.
        String type = assetTypeAdapter.getType();
        // Captured so the reply knows whether it is page 1 even if pageNum changes before it
        // returns.
        final int requestPage = pageNum;
        final int seq = ++requestSeq;
        invoiceModel.getInvoiceAssetList(String.valueOf(requestPage), type, lastKeyword,
                new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                handleAssetList((SearchInvoiceAssetBean) o);
            }

            public void handleAssetList(SearchInvoiceAssetBean assetInfo) {
                // Drops a response that arrives when the bound views are no longer set, or that
                // belongs to a request superseded by a later one.
                if (refresh == null || seq != requestSeq) {
                    return;
                }
                // A page 1 reply replaces the list and ends the refresh indicator; other pages
                // append and end the load-more footer.
                if (requestPage == 1) {
                    refresh.finishRefreshing();
                    assetList.clear();
                } else {
                    refresh.finishLoadmore();
                }

                // A null list counts as no items, yet the views still update and pageNum still
                // advances.
                if (assetInfo.getResult().getList() != null) {
                    assetList.addAll(assetInfo.getResult().getList());
                }
                assetAdapter.notifyDataSetChanged();
                // An empty result shows the empty view in place of the list.
                rlEmptyContent.setVisibility(assetList.size() > 0 ? View.GONE : View.VISIBLE);
                refresh.setVisibility(assetList.size() > 0 ? View.VISIBLE : View.GONE);
                // For example, an applied reply for page 2 sets pageNum to 3 for the next
                // load-more.
                pageNum = requestPage + 1;

                // Load-more stays on while the total differs from the items shown: a total of 25
                // with 20 shown keeps it on, and 25 shown turns it off.
                refresh.setEnableLoadmore(assetInfo.getResult().getTotalCount() != assetAdapter.getItemCount());
                refresh.setAutoLoadMore(assetInfo.getResult().getTotalCount() != assetAdapter.getItemCount());

            }

            @Override
            public void loadFailed(String error) {
                // A failure for a superseded request is ignored, because the newer request owns
                // the indicators.
                if (seq != requestSeq) {
                    return;
                }
                // Only the indicator is ended; the list and pageNum stay as they were, so a retry
                // asks for the same page.
                if (requestPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Bound to the search button by the view binding; empty text shows a prompt instead of
     * searching.
     */
    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showToast("请输入资产编号");
        } else {
            hideSoftKeyboard();
            refresh.startRefresh();
        }
    }
}
