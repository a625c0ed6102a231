/*
 * Lists the individual checks of one acceptance and submits the inspector's results as operation
 * 4. initData reads the keys from the Intent and starts a pull-to-refresh that loads the items for
 * timesId into the adapter, showing a placeholder when none come back. Before sending, the submit
 * button asks the adapter for the name of an item still needing a choice and then for one still
 * needing change details. It sends only when both come back empty. On success it sets RESULT_OK,
 * posts a refresh event and closes, and DecorateAcceptDetailActivity responds by closing too.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.text.TextUtils;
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
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateAcceptItemListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptItemListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.param.DecorateOperateResultBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 验收分项列表
 */
public class DecorateAcceptItemListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.summary_edit)
    EditText summaryEd;

    private DecorateModel decorateModel;
    /**
     * Guards against overlapping loads; either callback clears it.
     */
    public boolean loadingItems = false;
    private String timesId;
    private String mType;
    private String mId;
    /**
     * timesId selects which items to load; the other three keys are passed on in the submit
     * request.
     */
    private String acceptUserId;

    /**
     * Backing list shared with itemListAdapter and refilled in place on each load.
     */
    private ArrayList<DecorateOperateResultBean> resultItems;
    private DecorateAcceptItemListAdapter itemListAdapter;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("装修验收");
        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            acceptUserId = getIntent().getStringExtra("acceptUserId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        resultItems = new ArrayList<>();
        itemListAdapter = new DecorateAcceptItemListAdapter(this, resultItems);
        recyclerView.setAdapter(itemListAdapter);
        // Only pull-down refresh is enabled; the whole list arrives in one response.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadItems();
            }
        });
        // This fires the listener, so the first load goes through loadItems rather than a direct
        // call.
        refresh.startRefresh();
    }

    public void loadItems() {
        if (loadingItems) {
            return;
        }
        loadingItems = true;
        // The model is created on the first load and reused afterwards, including by
        // submitItemChanges.
        if (decorateModel == null) {
            decorateModel = new DecorateModel();
        }
        decorateModel.getDecorateAcceptItemList(timesId, new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                DecorateAcceptItemListBean itemListBean = (DecorateAcceptItemListBean) response;
                showItems(itemListBean);
            }

            @Override
            public void loadFailed(String errorMessage) {
                loadingItems = false;
                if (refresh == null) return;
                refresh.finishRefreshing();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    public void showItems(DecorateAcceptItemListBean data) {
        // The flag is cleared before the null check, so a late answer after unbinding does not
        // block later loads.
        loadingItems = false;
        if (refresh == null) return;
        refresh.finishRefreshing();
        resultItems.clear();
        // A null result leaves the list empty, so with zero items the placeholder below is shown.
        if (data.getResult() != null) {
            resultItems.addAll(data.getResult());
        }
        itemListAdapter.notifyDataSetChanged();
        rlEmptyContent.setVisibility(resultItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_left, R.id.rl_empty_content, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Tapping the empty placeholder calls refresh.startRefresh() again, the same call initData
            // makes.
            case R.id.rl_empty_content:
                refresh.startRefresh();
                break;
            case R.id.right_btn:
                // The checks run in order and stop at the first problem; the returned text names
                // the item inside the toast.
                String failedItem = itemListAdapter.findUnselectedItemContent();
                if (!TextUtils.isEmpty(failedItem)) {
                    ToastUtils.showToast("请选择 " + failedItem + " 是否改动！");
                    return;
                }
                failedItem = itemListAdapter.findFailedItemWithoutDetail();
                if (!TextUtils.isEmpty(failedItem)) {
                    ToastUtils.showToast("请输入 " + failedItem + " 改动信息");
                    return;
                }
                submitItemChanges();
                break;
        }
    }

    /**
     * Sends operation "4" with the adapter's results and the summary; gcEmpId is blank because no
     * staff member is picked here.
     */
    public void submitItemChanges() {
        showWaitDialog();
        decorateModel.submitDecorateOperateBtn("4",
                mType,
                mId,
                "",
                "",
                itemListAdapter.getOperateResults(),
                acceptUserId,
                summaryEd.getText().toString(),
                new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean response) {
                        hideWaitDialog();
                        ToastUtils.showToast(response.getMsg());
                        // RESULT_OK is set before finish so that DecorateAcceptDetailActivity sees
                        // it for request 10011 and closes as well.
                        setResult(RESULT_OK);
                        EventBus.getDefault().post(new MessageEvent("yssq", "RefreshAcceptList"));
                        finish();
                    }

                    @Override
                    public void loadFailed(String errorMessage) {
                        hideWaitDialog();
                        ToastUtils.showToast(errorMessage);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_accept_item_list;
    }
}
