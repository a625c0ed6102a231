/*
 * Shows a searchable, paged list of the warehouses the logged-in employee can use and hands the
 * one the user taps back to the caller as "stocksId" and "stocksName" extras with RESULT_OK.
 * initData wires the pull-to-refresh layout so that refresh reloads page 1 and load-more fetches
 * the next page, both through loadWareHouses. loadWareHouses posts the search text and page
 * number, and its subscriber merges the result into wareHouseList, which the adapter reads
 * directly. When the caller passes a non-empty "type" extra, a leading "全部" row whose stocksId is
 * "" is put in front of the first page.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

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
import com.dorrovio.employeemanager.module.warehouse.adapter.ChooseWareHouseListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseWareHouseListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 功能描述：选择仓库
 * 如果要有“全部”这一选项，type传非空值（如“search”），如果不需要就不用传这个参数
 */
public class ChooseWareHouseInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.searchkey_edit)
    EditText searchkeyEdit;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    /**
     * Built over wareHouseList itself, so changes to that list only show after
     * notifyDataSetChanged.
     */
    private ChooseWareHouseListAdapter adapter;
    private Context mContext;
    /**
     * 1-based page number sent as startPage; set to 1 by onRefresh and moved forward only after a
     * successful response.
     */
    private int startNumber = 1;
    /**
     * Backing list shared with the adapter; click positions index straight into it, including the
     * optional "全部" row.
     */
    private List<ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean> wareHouseList;
    /**
     * Non-empty value switches on the synthetic "全部" row in handleResponse; null when the extra is
     * absent.
     */
    private String mType;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("选择仓库");
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }
        // The layout manager and adapter must be in place before startRefresh below fires the
        // first load.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        /*刷新*/
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1 so that handleResponse clears the old
                // rows.
                startNumber = 1;
                loadWareHouses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses startNumber as the previous success left it, e.g. page 2 after
                // the first page loaded.
                loadWareHouses();
            }
        });
        wareHouseList = new ArrayList<>();
        adapter = new ChooseWareHouseListAdapter(mContext, wareHouseList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //把选中返回

                Intent intent = new Intent();
                // With "全部" present, position 0 returns stocksId "" and position 1 is the first
                // server row.
                intent.putExtra("stocksId", wareHouseList.get(position).getStocksId());
                intent.putExtra("stocksName", wareHouseList.get(position).getStocksName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Triggers the header refresh, which calls onRefresh and so loads page 1 without a user
        // gesture.
        refresh.startRefresh();

        searchkeyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh.startRefresh();
                }
                // Returning false does not consume the action, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });


    }

    public void loadWareHouses() {
        String keyWord = searchkeyEdit.getText().toString();
        // The page size is fixed at 10, and the raw edit text is sent as stocksName, so an empty
        // box sends an empty name.
        RequestBody requestBody = NetUtils.createRequestBody("tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "startPage", String.valueOf(startNumber),
                "pageSize", "10",
                "stocksName", keyWord);

        // Schedulers are applied before the lifecycle binding, so the subscriber runs on the
        // threads RxSchedulers picks and stops with the activity.
        ApiClient.createService(ApiService.class).getStocksByEmp(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ChooseWareHouseListResponseBean>() {
                    @Override
                    public void customonNext(ChooseWareHouseListResponseBean responseBean) {
                        handleResponse(responseBean);
                    }

                    public void handleResponse(ChooseWareHouseListResponseBean responseBean) {
                        // startNumber still holds the page just requested here, so 1 means a
                        // refresh: old rows are dropped and the header is closed; otherwise the
                        // footer is closed.
                        if (startNumber == 1) {
                            /*下拉刷新*/
                            wareHouseList.clear();
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }


                        if (responseBean.getResult().getList() != null && responseBean.getResult().getList().size() > 0) {
                            /*这边是有列表数据*/
                            if (startNumber == 1 && !TextUtils.isEmpty(mType)) {
                                ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean chooseWareHouseListItemBean = new ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean();
                                chooseWareHouseListItemBean.setStocksName("全部");
                                chooseWareHouseListItemBean.setStocksId("");
                                chooseWareHouseListItemBean.setStocksAddrees("查询全部仓库");
                                wareHouseList.add(chooseWareHouseListItemBean);
                            }
                            wareHouseList.addAll(responseBean.getResult().getList());
                        }
                        // On the last page both automatic and manual load-more are turned off, so
                        // no request is made for a page past it.
                        refresh.setAutoLoadMore(!responseBean.getResult().isLastPage());
                        refresh.setEnableLoadmore(!responseBean.getResult().isLastPage());
                        adapter.notifyDataSetChanged();
                        // Advances the page even when the response list was empty or null.
                        startNumber++;

                        // Exactly one of the list and the empty placeholder is visible, chosen by
                        // the final row count.
                        recyclerview.setVisibility(wareHouseList.size() > 0 ? View.VISIBLE : View.GONE);
                        rlEmptyContent.setVisibility(wareHouseList.size() > 0 ? View.GONE : View.VISIBLE);


                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // startNumber is not advanced on error, so the next pull or load-more asks
                        // for the same page again.
                        if (startNumber == 1) {
                            /*下拉刷新*/
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * The search button goes through startRefresh, so it behaves like the keyboard search action
     * and a pull-down.
     */
    @OnClick({R.id.tv_left, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.search_btn:
                refresh.startRefresh();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_ware_house_info;
    }
}
