/*
 * Shows a paged list of warehouse exit tickets, filtered by ticket number, warehouse and
 * recipient, and lets the user open a ticket or create a new one. Every load goes through the
 * refresh layout: pulling down runs onRefresh, which resets the page counter and calls
 * loadExitList, and pulling up calls loadExitList with the current counter. loadExitList reads its
 * filters from the search box and from the tags on the warehouse and recipient labels, which
 * onActivityResult sets when a picker returns. The response handler updates the rows, the page
 * counter and the empty view.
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
import com.dorrovio.employeemanager.module.warehouse.adapter.WareHouseExitListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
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

public class WareHouseExitListActivity extends BaseActivity {
    @BindView(R.id.ware_text)
    TextView wareText;
    @BindView(R.id.recipient_text)
    TextView recipientText;
    @BindView(R.id.num_edit)
    EditText numEdit;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;
    private WareHouseExitListAdapter adapter;
    /**
     * Page to request next. onRefresh resets it to 1, and only a successful reply advances it, so
     * a failed load-more retries the same page.
     */
    private int startNumber = 1;//开始页码，后期刷新、加载都要根据这个参数
    /**
     * Rows given to the adapter. handleResponse clears them on page 1 and appends on later pages,
     * changing the list in place before it notifies the adapter.
     */
    private List<WareHouseExitListResponseBean.WareHouseExitListItemBean> exitItems;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        // The check skips a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("出库单");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.color.transparent);
        tvRight.setTextColor(Color.parseColor("#FF821E"));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // Pull-down resets to page 1 so the rows are replaced. Pull-up keeps the counter, so it
        // fetches the page after the last one loaded.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startNumber = 1;
                loadExitList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadExitList();
            }
        });
        // The list and adapter are created before startRefresh below, because the response handler
        // writes into exitItems and then notifies adapter.
        exitItems = new ArrayList<>();
        adapter = new WareHouseExitListAdapter(mContext, exitItems);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the editor for the tapped ticket and passes the row object under the
                // tickInfo extra. The tv_right button opens the same screen without it.
                startActivity(new Intent(WareHouseExitListActivity.this, AddWareHouseExitActivity.class).putExtra("tickInfo", (Serializable) exitItems.get(position)));
            }
        });
        // Starts the header refresh, which calls onRefresh and loads the first page.
        refresh.startRefresh();

        numEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//进行搜索操作的事件
                    refresh.startRefresh();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * 获取出库单列表
     */
    public void loadExitList() {
        // Empty filters are sent as empty strings rather than left out, so each request carries
        // every key.
        String tickNo = numEdit.getText().toString();
        if (TextUtils.isEmpty(tickNo)) {
            tickNo = "";
        }
        String stocksId = "";
        // The tags hold ids set in onActivityResult. Until a pick is made they are null and the
        // filter stays empty.
        if (wareText.getTag() != null) {
            stocksId = (String) wareText.getTag();
        }
        String useMan = "";
        if (recipientText.getTag() != null) {
            useMan = (String) recipientText.getTag();
        }
        // Example: the first load after a refresh sends startPage 1 and pageSize 10. If it
        // succeeds the counter becomes 2, and the next pull-up sends startPage 2.
        RequestBody body = NetUtils.createRequestBody("tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "tickType", "2",
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "startPage", String.valueOf(startNumber),
                "pageSize", "10",
                "tickNo", tickNo,
                "stocksId", stocksId,
                "useMan", useMan);

        ApiClient.createService(ApiService.class).queryWareHouseExitList(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleResponse((WareHouseExitListResponseBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Stops whichever spinner is running. The counter is not advanced, so the
                        // shown rows and the page stay as they were.
                        if (startNumber == 1) {
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResponse(WareHouseExitListResponseBean bean) {
                        // Page 1 means a fresh load, so old rows are dropped before the new ones
                        // are added. A later page only appends.
                        if (startNumber == 1) {
                            exitItems.clear();
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                        if (bean.getResult() != null && bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                            exitItems.addAll(bean.getResult().getList());
                        }
                        // On the last page, load-more is switched off. If result is null, these
                        // settings keep their previous values.
                        if (bean.getResult() != null) {
                            refresh.setAutoLoadMore(!bean.getResult().isLastPage());
                            refresh.setEnableLoadmore(!bean.getResult().isLastPage());
                        }
                        adapter.notifyDataSetChanged();
                        // With no rows at all, the list is hidden and the empty view is shown
                        // instead.
                        recyclerview.setVisibility(exitItems.size() > 0 ? View.VISIBLE : View.GONE);
                        rlEmptyContent.setVisibility(exitItems.size() > 0 ? View.GONE : View.VISIBLE);
                        startNumber++;
                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.ware_text, R.id.recipient_text, R.id.search_btn, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ware_text:
                // Both pickers open in search mode. The request codes 10010 and 10011 are matched
                // in onActivityResult.
                startActivityForResult(new Intent(this, ChooseWareHouseInfoActivity.class).putExtra("type", "search"), 10010);
                break;
            case R.id.recipient_text:
                startActivityForResult(new Intent(this, ChooseRecipientListActivity.class).putExtra("type", "search"), 10011);
                break;
            case R.id.search_btn:
                refresh.startRefresh();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, AddWareHouseExitActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. If data is null, the label and tag become empty
        // strings. A missing extra gives a null tag, which loadExitList treats as no filter.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10010) {
                String stocksId = "";
                String stocksName = "";
                if (data != null) {
                    stocksId = data.getStringExtra("stocksId");
                    stocksName = data.getStringExtra("stocksName");
                }
                wareText.setText(stocksName);
                wareText.setTag(stocksId);
                refresh.startRefresh();
            }
            if (requestCode == 10011) {
                String employeeId = "";
                String employeeName = "";
                if (data != null) {
                    employeeId = data.getStringExtra("employeeId");
                    employeeName = data.getStringExtra("employeeName");
                }
                recipientText.setText(employeeName);
                recipientText.setTag(employeeId);
                refresh.startRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus no longer holds this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEvent messageEvent) {
        // Only events whose ctrl equals this activity's TAG reload from page 1.
        if (messageEvent.ctrl.equals(TAG)) {
            refresh.startRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ware_house_exit_list;
    }
}
