/*
 * Shows a searchable, paged list of suppliers fetched from getSupplierInfo and returns the tapped
 * supplier's number and name to the caller as a RESULT_OK result before finishing. initData binds
 * the views, wires the pull-to-refresh layout, the list and the keyboard search action, then
 * starts a refresh. Every path into loading ends in loadProviders, which requests the page held in
 * startNumber. The refresh callbacks and the response handler share startNumber and items: page 1
 * replaces the list, later pages append to it, and the page counter advances only on a successful
 * response.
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
import com.dorrovio.employeemanager.module.warehouse.adapter.ChooseProviderListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseProviderListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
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
* 选择供应商界面
*/
public class ChooseProviderActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in initData, so they are unusable before that
     * call.
     */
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
    private Context mContext;
    /**
     * Backing list handed to the adapter. handleResult changes it in place, so the adapter sees
     * the changes only after notifyDataSetChanged.
     */
    private List<ChooseProviderListResponseBean.ChooseProviderListListItemBean> items;
    private ChooseProviderListAdapter adapter;
    /**
     * Next 1-based page to request. A refresh or search sets it to 1, and each successful response
     * increments it. For example, a refresh loads page 1 and leaves 2; a following load-more loads
     * page 2 and leaves 3.
     */
    private int startNumber = 1;

    @Override
    protected void initData() {
        super.initData();
        // Binding must happen before any annotated view field is read below.
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("选择供应商");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes handleResult clear the list and close the refresh
                // header instead of appending.
                startNumber = 1;
                loadProviders();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current page number, so it requests the page after the last
                // one loaded.
                loadProviders();
            }
        });


        items = new ArrayList<>();
        adapter = new ChooseProviderListAdapter(mContext, items);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("supplierNo", items.get(position).getSupplierNo());
                intent.putExtra("supplierName", items.get(position).getSupplierName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The first load goes through the refresh layout, so its onRefresh callback resets the
        // page and the header shows progress.
        refresh.startRefresh();
        searchkeyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action triggers a load. Returning false leaves the
                // event unconsumed for the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    startNumber = 1;
                    loadProviders();
                }
                return false;
            }
        });
    }


    public void loadProviders() {
        String keyWord = searchkeyEdit.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        // The same keyword is sent as both supplier number and supplier name, with a fixed page
        // size of 10.
        final RequestBody requestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "supplierNo", keyWord,
                "supplierName", keyWord,
                "startPage", String.valueOf(startNumber),
                "pageSize", "10");

        ApiClient.createService(ApiService.class).getSupplierInfo(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleResult((ChooseProviderListResponseBean) o);
                    }

                    @Override
                    public void customOnError(Throwable t) {
                        // startNumber tells which indicator is running: 1 means a refresh,
                        // anything else a load-more. The counter is not advanced here, so retrying
                        // load-more asks for the same page again.
                        if (startNumber == 1) {
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                        ToastUtils.showToast(t.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleResult(final ChooseProviderListResponseBean data) {
                        // Page 1 replaces the list; later pages append to it.
                        if (startNumber == 1) {
                            items.clear();
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }

                        // A null or empty page adds nothing, but the counter below still advances.
                        if (data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                            items.addAll(data.getResult().getList());
                        }
                        // Both automatic and gesture load-more stay on only while the response
                        // reports more pages.
                        refresh.setAutoLoadMore(!data.getResult().isLastPage());
                        refresh.setEnableLoadmore(!data.getResult().isLastPage());
                        adapter.notifyDataSetChanged();
                        startNumber++;
                        // The list and the empty placeholder are shown exclusively, based on the
                        // total rows now held rather than on this page alone.
                        recyclerview.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
                        rlEmptyContent.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.search_btn:
                // The button goes through the refresh layout, so the header shows while onRefresh
                // resets the page and loads. The keyboard path resets and loads without the
                // header.
                refresh.startRefresh();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_provider;
    }


}
