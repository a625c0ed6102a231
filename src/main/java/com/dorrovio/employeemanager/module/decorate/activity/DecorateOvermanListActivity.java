/*
 * Shows a paged, searchable list of rooms. Each request sends startPage and searchKeyword. A
 * refresh resets to page 1 and replaces the rows, while load-more appends the next page, and
 * isLoading together with loadGeneration keeps only the newest reply. Tapping a row opens the
 * detail list for its timesId. A QR scan, allowed after a permission check, comes back through
 * onMessageEvent with a repairId. searchByRepairId then fetches that record and opens the
 * single-worker detail screen.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateOvermanRoomAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchDecorateOvermanResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class DecorateOvermanListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.searchWord)
    EditText searchWord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    public boolean isLoading = false; // 是否正在加载数据
    private DecorateModel model;
    /**
     * This is the page the next request asks for. Page 1 means the reply replaces the rows. It
     * starts at 0, but onRefresh sets it to 1 before the first request.
     */
    private int startPage;
    /**
     * Increased on every request, so a reply from a superseded request is ignored.
     */
    private int loadGeneration;
    /**
     * Null until the search button is first tapped. It is sent to the model as-is.
     */
    private String searchKeyword;
    private Context mContext;
    private DecorateOvermanRoomAdapter adapter;
    private ArrayList<DecorateOvermanListBean.ListBean> dataList;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("装修师傅");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new DecorateOvermanRoomAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until a reply reports that more pages exist.
        refresh.setEnableLoadmore(false);
        SinaRefreshView headerView = new SinaRefreshView(this);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before loadData so the callbacks treat the reply as page 1 and clear the
                // old rows. A load that is already running is superseded, and its reply is
                // ignored.
                if (isLoading && startPage != 1)
                    refreshLayout.finishLoadmore();
                startPage = 1;
                // Clearing the flag is what lets loadData pass its guard while an older request is
                // still in flight. The generation bump in loadData then voids that older reply.
                isLoading = false;
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for startPage as it stands. For example, after page 1 succeeds, startPage
                // is 2.
                loadData();
            }
        });
        refresh.startRefresh();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(DecorateOvermanListActivity.this, DecorateOvermanDetailListActivity.class);
                // pos indexes dataList, which is the same list the adapter displays.
                intent.putExtra("timesId", dataList.get(pos).getTimesId());
                startActivity(intent);
            }
        });
    }

    public void loadData() {
        if (isLoading)
            return;
        isLoading = true;
        // Example: request A takes generation 3, and a refresh then sends request B with
        // generation 4. When A's reply arrives, 3 != 4, so it returns without touching the rows or
        // the flag.
        final int generation = ++loadGeneration;
        if (model == null)
            model = new DecorateModel();
        model.getDecorateOvermanRoomList(String.valueOf(startPage), searchKeyword, new LoadCallback() {
            @Override
            public void loadSuccess(Object obj) {
                if (generation != loadGeneration)
                    return;
                DecorateOvermanListBean result = (DecorateOvermanListBean) obj;
                handleSuccess(result);
            }

            @Override
            public void loadFailed(String error) {
                if (generation != loadGeneration)
                    return;
                isLoading = false;
                // Returns without touching views if the refresh field has been cleared.
                if (refresh == null)
                    return;
                // startPage tells which indicator is open. Page 1 came from a refresh, and any
                // later page came from load-more. A failure leaves startPage unchanged, so a retry
                // asks for the same page.
                if (startPage == 1)
                    refresh.finishRefreshing();
                else
                    refresh.finishLoadmore();
                ToastUtils.showToast(error);
            }

            public void handleSuccess(DecorateOvermanListBean result) {
                isLoading = false;
                if (refresh == null)
                    return;
                // Page 1 replaces the rows, and any later page is appended after them.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    dataList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if (result.getResult().getRepairRoomList() != null)
                    dataList.addAll(result.getResult().getRepairRoomList());
                adapter.notifyDataSetChanged();
                rlEmptyContent.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
                // Advances only on success. For example, after page 1 loads, the next load-more
                // requests page 2.
                startPage++;
                // The last page turns load-more off, and any other page turns it on.
                refresh.setEnableLoadmore(!result.getResult().isLastPage());
            }

        });
    }

    @OnClick({R.id.searchBtn, R.id.rl_empty_content, R.id.qrscan_btn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.qrscan_btn) {
            openScanner();
        } else if (viewId == R.id.rl_empty_content) {
            // Retry from the empty view: refresh restarts from page 1, and the list area is shown
            // again.
            refresh.startRefresh();
            refresh.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        } else if (viewId == R.id.searchBtn) {
            // The keyword is read at tap time, and empty text gives an empty keyword. startRefresh
            // runs onRefresh, so the search results replace the list from page 1.
            searchKeyword = searchWord.getText().toString();
            refresh.startRefresh();
            hideSoftInput();
        }
    }

    public void hideSoftInput() {
        // With no focused view there is no window token, so there is nothing to hide.
        if (this.getCurrentFocus() != null) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void openScanner() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asking for several permissions in one call emits a single Boolean, which is true only if
        // all of them were granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                handlePermission(aBoolean);
            }

            public void handlePermission(Boolean aBoolean) {
                if (aBoolean) {
                    // onMessageEvent only reacts to events whose ctrl is the scan prefix plus this
                    // TAG, so the same TAG ties a scan result to this screen.
                    startActivity(new Intent(DecorateOvermanListActivity.this, CaptureActivity.class).putExtra("fromActivity", TAG).putExtra("fromActivity", TAG));
                } else {
                    ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                }
            }
        });
    }

    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // The event message is cast to String and treated as the scanned repairId.
        if (messageEvent.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            //二维码参数回调
            searchByRepairId((String) messageEvent.getMessage());
        }
    }

    /**
     * 二维码识别回调后进行详情查询
     */
    public void searchByRepairId(String repairId) {
        // A null or empty code shows a toast, and no request is sent.
        if (TextUtils.isEmpty(repairId)) {
            ToastUtils.showToast("二维码无效！");
            return;
        }
        // The wait dialog is hidden on both the success path and the error path.
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody("repairId", repairId);
        ApiClient.createService(ApiService.class).getRepairDetailById(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        SearchDecorateOvermanResponseBean result = (SearchDecorateOvermanResponseBean) object;
                        handleSuccess(result);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleSuccess(SearchDecorateOvermanResponseBean result) {
                        hideWaitDialog();
                        // When the result is null, the server's message is shown instead of
                        // opening the detail screen.
                        if (result.getResult() != null) {
                            // Argument order follows start(): company, name, phone, then
                            // createTime as the start time, endTime, and the face picture URL.
                            DecorateOvermanDetailActivity.start(DecorateOvermanListActivity.this, result.getResult().getRepairmanCompany(), result.getResult().getRepairmanName(), result.getResult().getRepairmanPhone(), result.getResult().getCreateTime(), result.getResult().getEndTime(), result.getResult().getRepairmanFaceUrl());
                        } else {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_overman_list;
    }
}
