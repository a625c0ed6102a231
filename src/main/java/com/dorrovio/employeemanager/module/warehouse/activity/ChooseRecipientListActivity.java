/*
 * Lists employees from getBulerEmp, filtered by a keyword, and returns the tapped employee's id,
 * name and org id to the caller as a RESULT_OK result before finishing. The whole list comes back
 * in one request, so load-more is switched off and every response replaces the list. When the
 * launching intent carries a non-empty type extra, a synthetic 全部 row is put first. initData binds
 * the views, reads that extra and triggers the first load, so it must run before any other method
 * here.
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
import com.dorrovio.employeemanager.module.warehouse.adapter.ChooseRecipientListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseRecipientListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
* 选择领用人界面
*/
public class ChooseRecipientListActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in initData and are unusable before it.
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
     * Backing list shared with the adapter. Each response replaces its contents in full.
     */
    private List<ChooseRecipientListResponseBean.ChooseRecipientListListItemBean> items;
    private ChooseRecipientListAdapter adapter;
    /**
     * Read once from the launching intent. handleResult checks only whether it is empty.
     */
    private String mType;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type"); // 非空时列表首项显示全部领用人选项
        }
        tvTitle.setText("选择领用人");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(this));
        // The list is not paged, so load-more is disabled both automatically and by gesture.
        refresh.setAutoLoadMore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadRecipients();
            }
        });

        items = new ArrayList<>();
        adapter = new ChooseRecipientListAdapter(mContext, items);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Extras are read from the tapped row. For the synthetic 全部 row, the id is the one
                // set in handleResult, and this code sets no org id for that row.
                intent.putExtra("employeeId", items.get(position).getEmployee_id());
                intent.putExtra("employeeName", items.get(position).getEmployee_name());
                intent.putExtra("useOrg", items.get(position).getOrg_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The keyboard search action loads directly, without the refresh header. Returning false
        // leaves the event unconsumed.
        searchkeyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    loadRecipients();
                }
                return false;
            }
        });
        // The first load is called directly rather than through startRefresh, so no header is
        // shown. finishRefreshing in the callbacks still runs.
        loadRecipients();
    }

    /**
     * 获取领用人列表
     */
    public void loadRecipients() {
        String keyWord = searchkeyEdit.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        // The keyword is sent as both phone and name, and no page parameters are sent.
        final RequestBody requestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "employeePhone", keyWord,
                "employeeName", keyWord);

        ApiClient.createService(ApiService.class).getBulerEmp(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleResult((ChooseRecipientListResponseBean) o);
                    }

                    @Override
                    public void customOnError(Throwable t) {
                        // On failure the current rows stay as they were.
                        refresh.finishRefreshing();
                        ToastUtils.showToast(t.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleResult(final ChooseRecipientListResponseBean data) {
                        // Every response replaces the list. An empty response leaves the
                        // placeholder showing.
                        items.clear();
                        refresh.finishRefreshing();

                        if (data.getResult() != null && data.getResult().size() > 0) {
                            // The synthetic row is added only when real results exist and a type
                            // was supplied. With type set and 3 employees, the list holds 4 rows
                            // and position 0 is the 全部 row. With no results, nothing is added.
                            if (!TextUtils.isEmpty(mType)) {
                                ChooseRecipientListResponseBean.ChooseRecipientListListItemBean itemBean = new ChooseRecipientListResponseBean.ChooseRecipientListListItemBean();
                                itemBean.setEmployee_name("全部");
                                itemBean.setEmployee_id("");
                                itemBean.setOrg_name("查询全部领用人");
                                items.add(itemBean);
                            }
                            items.addAll(data.getResult());
                        }

                        adapter.notifyDataSetChanged();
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
                // The button goes through the refresh layout, so the header shows and onRefresh
                // performs the load.
                refresh.startRefresh();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_recipient_list;
    }


}
