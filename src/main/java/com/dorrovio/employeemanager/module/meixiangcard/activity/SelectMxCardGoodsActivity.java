/*
 * Lists the card goods available at a site, page by page, with keyword search and pull-to-refresh,
 * and returns the one the user taps to the calling screen. A site id from the intent is required,
 * and the caller's already-chosen ids go to the adapter as hidden ids. The page counter, keyword
 * and item list are shared by the first load, the refresh listener and the search controls.
 * loadShops sends the current keyword and page, and its callback advances the page after each
 * success.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dorrovio.employeemanager.module.meixiangcard.adapter.MxCardShopListAdapter;
import com.dorrovio.employeemanager.module.meixiangcard.model.MxCardModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

public class SelectMxCardGoodsActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.searchWord)
    EditText edSearchWord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    private MxCardShopListAdapter adapter;
    private ArrayList<String> selectedShopIds;
    /**
     * This is the next page to request, counted from 1. A refresh resets it to 1 and each
     * successful load adds one, so after pages 1 and 2 load it holds 3.
     */
    private int pageNum = 1;
    /**
     * Set only when a search runs, not while typing. Later pages and pull refreshes reuse the last
     * searched text, and it is null until the first search.
     */
    private String keyword;
    private String siteId;
    private MxCardModel model;
    private ArrayList<MxCardShopListRspBean.ShopItemBean> shopItems;

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        mContext = this;
        tvTitle.setText("选择商品");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getIntent() != null) {
            siteId = getIntent().getStringExtra("siteId");
            selectedShopIds = getIntent().getStringArrayListExtra("selShopIds");
        }

        // Without a site the screen closes before the list or the refresh layout is set up.
        if (TextUtils.isEmpty(siteId)) {
            ToastUtils.showToast("请选择站点！");
            finish();
            return;
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopItems = new ArrayList<>();
        adapter = new MxCardShopListAdapter(this, shopItems);
        // The caller's selShopIds list becomes the adapter's hidden ids. It may be null if the
        // extra is absent.
        adapter.setHiddenProductIds(selectedShopIds);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                finishWithShop((MxCardShopListRspBean.ShopItemBean) item, position);
            }

            // The tapped shop goes back under the mChooseShop extra with RESULT_OK.
            public void finishWithShop(MxCardShopListRspBean.ShopItemBean shop, int position) {
                Intent intent = new Intent();
                intent.putExtra("mChooseShop", shop);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The first page loads with a null keyword, before the search and refresh listeners are
        // attached.
        loadShops();
        edSearchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is stored before the refresh starts, so the reload that the
                    // refresh listener runs sends it with page 1.
                    keyword = edSearchWord.getText().toString();
                    hideSoftKeyboard();
                    refresh.startRefresh();
                }
                return false;
            }
        });
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull or a search restarts at page 1, so the callback clears the list instead
                // of appending to it.
                pageNum = 1;
                loadShops();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadShops();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_mxcard_goods;
    }

    public void loadShops() {
        // The model is created on first use and reused for later pages.
        if (model == null) {
            model = new MxCardModel();
        }
        model.queryMxCardGoodsData(keyword, siteId, String.valueOf(pageNum), new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                MxCardShopListRspBean mxCardShopListRspBean = (MxCardShopListRspBean) response;
                handleShops(mxCardShopListRspBean);
            }

            public void handleShops(MxCardShopListRspBean mxCardShopListRspBean) {
                rlEmptyContent.setVisibility(View.GONE);
                // Page 1 replaces the list and may show the empty panel. Later pages only append
                // and end the load-more animation.
                if (pageNum == 1) {
                    refresh.finishRefreshing();
                    shopItems.clear();

                    if (mxCardShopListRspBean.getResult().getList() == null || mxCardShopListRspBean.getResult().getList().size() <= 0) {
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    refresh.finishLoadmore();
                }
                // The counter advances only here, on success. A failure leaves it unchanged, so
                // the next load asks for the same page again.
                pageNum += 1;
                if (mxCardShopListRspBean.getResult().getList() != null) {
                    shopItems.addAll(mxCardShopListRspBean.getResult().getList());
                }
                // Load-more stays on until the server marks the last page, then turns off so no
                // further page is requested.
                refresh.setEnableLoadmore(!mxCardShopListRspBean.getResult().isLastPage());
                refresh.setAutoLoadMore(!mxCardShopListRspBean.getResult().isLastPage());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
                // Which animation to stop depends on whether the failed request was for page 1.
                if (pageNum == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
            }
        });
    }

    @OnClick(R.id.searchBtn)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                keyword = edSearchWord.getText().toString();
                hideSoftKeyboard();
                refresh.startRefresh();
                break;
        }
    }
}
