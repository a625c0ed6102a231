/*
 * Lists paged stock-entry tickets for the logged-in employee, filtered by an optional ticket
 * number and a warehouse picked in ChooseWareHouseInfoActivity. Refresh and load-more both call
 * loadEntries, which reads the filters from numEdit and the tag on wareText and merges each page
 * into wareHouseEntryList, the adapter's backing list. Tapping a row or the "新增" button opens
 * AddWareHouseEntryActivity, with the row as "tickInfo" or without it. The list reloads from page
 * 1 when a warehouse is picked, when a search is made, or when an EventBus MessageEvent whose ctrl
 * equals TAG arrives between initData and onDestroy.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.warehouse.adapter.WareHouseEntryListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryListResponseBean;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：仓库管理-入库单列表
 */
public class WareHouseEntryListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.num_edit)
    EditText numEdit;
    @BindView(R.id.ware_text)
    TextView wareText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Context mContext;
    private WareHouseEntryListAdapter adapter;
    /**
     * 1-based page sent as startPage; set to 1 on refresh and advanced after each successful
     * response.
     */
    private int startNumber = 1;
    private List<WareHouseEntryListResponseBean.WareHouseEntryListItemBean> wareHouseEntryList;

    @Override
    protected void initData() {
        super.initData();
        // The isRegistered guard keeps a repeated initData from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("入库单");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.color.transparent);
        tvRight.setTextColor(Color.parseColor("#FF821E"));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        /*刷新*/
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startNumber = 1;
                loadEntries();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadEntries();
            }
        });
        wareHouseEntryList = new ArrayList<>();
        adapter = new WareHouseEntryListAdapter(mContext, wareHouseEntryList);
        recyclerview.setAdapter(adapter);
        // The tapped row is passed as the "tickInfo" extra via a Serializable cast, so the item
        // type must be Serializable or the cast fails at click time.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //查看入库单详情
                startActivity(new Intent(WareHouseEntryListActivity.this, AddWareHouseEntryActivity.class).putExtra("tickInfo", (Serializable) wareHouseEntryList.get(position)));
            }
        });
        // Starts the first load of page 1 as soon as the screen is set up.
        refresh.startRefresh();
        numEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh.startRefresh();
                }
                // Returning false leaves the keyboard's own action handling in place.
                return false;
            }
        });

    }

    /**
     * Builds the query from the current filters on every call, so a filter edited between pages
     * changes the later pages of the same list.
     */
    public void loadEntries() {
        String tickNo = numEdit.getText().toString();
        if (TextUtils.isEmpty(tickNo)) {
            tickNo = "";
        }
        // The selected warehouse's ID is kept as the tag of wareText; with no pick yet the tag is
        // null and "" is sent.
        String stocksId = "";
        if (wareText.getTag() != null) {
            stocksId = (String) wareText.getTag();
        }
        // tickType is fixed at "1", the page size at 10 and useMan is always empty.
        RequestBody requestBody = NetUtils.createRequestBody("tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "tickType", "1",
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "startPage", String.valueOf(startNumber),
                "pageSize", "10",
                "tickNo", tickNo,
                "stocksId", stocksId,
                "useMan", "");
        ApiClient.createService(ApiService.class).queryWareHouseEntryList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<WareHouseEntryListResponseBean>() {
                    @Override
                    public void customonNext(WareHouseEntryListResponseBean responseBean) {
                        handleResponse(responseBean);
                    }

                    public void handleResponse(WareHouseEntryListResponseBean responseBean) {
                        // Because startNumber still holds the requested page, 1 marks a refresh,
                        // which closes the header and drops the old rows before the new ones are
                        // added.
                        if (startNumber == 1) {
                            /*下拉刷新*/
                            refresh.finishRefreshing();
                            wareHouseEntryList.clear();
                        } else {
                            refresh.finishLoadmore();
                        }
                        // A null result or list leaves the current rows as they are, yet the page
                        // counter below still moves on.
                        if (responseBean.getResult() != null && responseBean.getResult().getList() != null && responseBean.getResult().getList().size() > 0) {
                            wareHouseEntryList.addAll(responseBean.getResult().getList());
                        }
                        adapter.notifyDataSetChanged();

                        recyclerview.setVisibility(wareHouseEntryList.size() > 0 ? View.VISIBLE : View.GONE);
                        rlEmptyContent.setVisibility(wareHouseEntryList.size() > 0 ? View.GONE : View.VISIBLE);

                        // Load-more is switched off on the last page; with no result the previous
                        // setting is kept.
                        if (responseBean.getResult() != null) {
                            refresh.setAutoLoadMore(!responseBean.getResult().isLastPage());
                            refresh.setEnableLoadmore(!responseBean.getResult().isLastPage());
                        }
                        startNumber++;

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Page is not advanced on failure, so retrying asks for the same page.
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
     * One handler serves the back, search, add and warehouse views; the IDs are wired up by
     * WareHouseEntryListActivity_ViewBinding.
     */
    @OnClick({R.id.tv_left, R.id.search_btn, R.id.tv_right, R.id.ware_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.search_btn:
                refresh.startRefresh();
                break;
            case R.id.tv_right:
                startActivity(new Intent(WareHouseEntryListActivity.this, AddWareHouseEntryActivity.class));
                break;
            case R.id.ware_text:
                //跳转选择仓库，回调仓库信息
                startActivityForResult(new Intent(this, ChooseWareHouseInfoActivity.class).putExtra("type", "search"), 10010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 matches the request code used when opening the picker; a cancelled pick keeps the
        // previous filter and does not reload.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            String stocksName = "";
            String stocksId = "";
            // With no result intent both values stay "", so the label is blanked and the filter is
            // cleared.
            if (data != null) {
                stocksId = data.getStringExtra("stocksId");
                stocksName = data.getStringExtra("stocksName");
            }
            wareText.setText(stocksName);
            // The ID goes into the tag, where loadEntries reads it on the next request.
            wareText.setTag(stocksId);
            //请求刷新
            refresh.startRefresh();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ware_house_entry_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initData, so events stop reaching a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent messageEvent) {
        // Only events whose ctrl equals this activity's TAG trigger a reload; others are ignored.
        if (messageEvent.ctrl.equals(TAG)) {
            refresh.startRefresh();
        }
    }
}
