/*
 * Shows a paged list of room-binding records from the server, filtered by a chosen community and
 * building, a search keyword and the authType passed in the intent. A pull-to-refresh resets
 * startPage to 1 and calls loadRoomList, whose response goes to handleRoomBindList; that method
 * clears the list on page 1, appends the rows, switches load-more on or off from isLastPage and
 * moves startPage forward. Tapping a row in mode 1 asks for confirmation and calls
 * approveRoomBinding. In any other mode, only rows whose status is 5 ask for confirmation and call
 * removeRoomBinding. When either call returns status 1, the list reloads from page 1.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.audio.BuildingSelectDialog;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.RoomUserAuditListAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomBindListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * Description: 房屋/人员认证列表
 */
public class HouseAuthListActivity extends BaseActivity {

    /**
     * These views are filled by HouseAuthListActivity_ViewBinding when ButterKnife.bind runs in
     * initData, so they are null before that call.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.buildingText)
    TextView buildingText;
    @BindView(R.id.searchWord)
    EditText searchWord;
    @BindView(R.id.rv_eq_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * The adapter holds this same roomList instance, so the list must be changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private RoomUserAuditListAdapter roomAdapter;
    private ArrayList<RoomBindListRspBean.RoomBindItemBean> roomList;

    private BuildingSelectDialog buildingDialog;
    /**
     * startPage is the next page to request: 1 means a fresh load, and it only advances after a
     * response has been handled. authType picks the mode (1 means audit) and is also sent as the
     * request's "type".
     */
    private int startPage, authType;
    /**
     * These start empty, so the first request sends blank filters. The building dialog and the
     * search button change them, and every later request reads them.
     */
    private String buildingId = "", unitId = "", searchKeyword = "";

    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_auth_list;
    }

    @Override
    protected void initData() {
        // Binding must happen before any bound view is touched below.
        mContext = this;
        ButterKnife.bind(this);
        if(getIntent() != null){
            // If the extra is missing, the current value (0) is kept, which gives the non-audit
            // title and mode.
            authType =getIntent().getIntExtra("authType",authType);
        }
        tvTitle.setText(authType == 1 ? "房屋审核" : "认证信息");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buildingDialog = new BuildingSelectDialog(mContext);
        buildingDialog.setOnBuildingSelectListener(new BuildingSelectDialog.BuildingSelectListener() {
            @Override
            public void onBuildingSelected(String comId, String comName, String buildId, String buildName) {
                buildingText.setText(comName + " " + buildName);
                buildingId = comId;
                unitId = buildId;
                refresh.startRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Load-more stays off until a response reports that more pages exist.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 before loading is what makes handleRoomBindList clear the old
                // rows instead of appending to them.
                startPage = 1;
                loadRoomList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // No reset here: startPage was already advanced by the previous successful
                // response.
                loadRoomList();
            }
        });
        // The list and adapter are attached before the first refresh, so the first response has a
        // list to fill.
        roomList = new ArrayList<>();
        roomAdapter = new RoomUserAuditListAdapter(mContext,authType,roomList);
        recyclerView.setAdapter(roomAdapter);
        refresh.startRefresh();

        roomAdapter.setOnItemClickListener2(new RoomUserAuditListAdapter.OnRoomAuditListener() {
            @Override
            public void onAuditClick(RoomBindListRspBean.RoomBindItemBean item) {
                // Mode 1 approves the application; any other mode can only unbind.
                if (authType == 1) {
                    //房屋审核
                    new AlertDialog.Builder(HouseAuthListActivity.this).setTitle("提示: ").setMessage("确定" +
                            "审核该" + item.getUserType() + "信息吗吗？").setNegativeButton("取消", null)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            approveRoomBinding(item);
                                        }
                                    }).show();

                } else {
                    //人房信息查看，若需要解绑直接解绑
                    if (item.getStatus() == 5) {
                        new AlertDialog.Builder(HouseAuthListActivity.this).setTitle("提示: ").setMessage("确定" +
                                "解绑该" + item.getUserType() + "信息吗？").setNegativeButton("取消", null)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                removeRoomBinding(item);
                                            }
                                        }).show();

                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_choose_building, R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_building:
                buildingDialog.showDialog();
                hideSoftKeyboard();
                break;
            case R.id.searchBtn:
                // The keyword is read only when the button is pressed; text that is typed but not
                // submitted does not affect loading more pages.
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftKeyboard();
                break;
            case R.id.rl_empty_content:
                // Tapping the empty view retries: it starts a refresh and shows the list container
                // again.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
        }
    }

    //获取审核房屋/认证人房列表
    public void loadRoomList() {
        // The body is built from alternating key and value arguments. The login empId is sent as
        // both "empId" and "loginId", and the page size is fixed at 10. For example, after pages 1
        // and 2 have loaded, a load-more sends startPage "3".
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo()
                .getResult().getEmpId(), "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult()
                        .getEmpId(), "empPhone", LoginInfoManager.getInstance().getLoginInfo()
                .getResult().getPhone(), "tenantId", LoginInfoManager.getInstance().getLoginInfo()
                .getResult().getTenantId(), "startPage", String.valueOf(startPage), "pageSize", "10",
                "comId", buildingId, "buildId", unitId, "queryParam", searchKeyword, "type", String.valueOf(authType));
        ApiClient.createService(ApiService.class).checkRoomBindList(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleRoomBindList((RoomBindListRspBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                        // startPage tells which indicator is running. Because it is not advanced
                        // on error, a retry asks for the same page again.
                        if (startPage == 1) {
                            refresh.finishRefreshing();
                        } else {
                            refresh.finishLoadmore();
                        }
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    public void handleRoomBindList(RoomBindListRspBean roomBindListRspBean) {
        // A page-1 response replaces the rows, and a later page appends to them. The indicator is
        // closed before the null check so it stops even when the result is missing.
        if (startPage == 1) {
            refresh.finishRefreshing();
            roomList.clear();
        } else {
            refresh.finishLoadmore();
        }

        // With no result, the empty view is shown and the method returns early, leaving startPage
        // and the load-more setting as they were.
        if (roomBindListRspBean == null || roomBindListRspBean.getResult() == null || roomBindListRspBean.getResult().getList() == null) {
            refresh.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
            return;
        }
        // Only an empty first page shows the empty view; an empty later page keeps the existing
        // rows visible.
        if (startPage == 1 && roomBindListRspBean.getResult().getList().size() <= 0) {
            refresh.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }

        roomList.addAll(roomBindListRspBean.getResult().getList());
        // For example, if page 1 comes back with isLastPage false, load-more is switched on and
        // the next pull sends startPage 2; once a last page arrives, it is switched off.
        refresh.setEnableLoadmore(!roomBindListRspBean.getResult().isLastPage());
        roomAdapter.notifyDataSetChanged();
        startPage++;
    }

    //审核房屋绑定申请
    public void approveRoomBinding(RoomBindListRspBean.RoomBindItemBean item) {
        // The wait dialog is hidden in both the success and the error callbacks.
        showWaitDialog();
        // The row's own current status is sent back together with its relation, room and user ids.
        RequestBody requestBody = NetUtils.createRequestBody("relationId", item.getRelationId(), "mobile", item.getMobile(),
                "status", String.valueOf(item.getStatus()), "roomId", item.getRoomId(), "userId", item.getUserId(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo()
                        .getResult().getTenantId());
        ApiClient.createService(ApiService.class).checkRoomStatus(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        hideWaitDialog();
                        ToastUtils.showToast(responseBean.getMsg());
                        // Only a response status of 1 reloads the list; any other status just
                        // shows the server's message.
                        if (responseBean != null && responseBean.getStatus() == 1) {
                            refresh.startRefresh();
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    //解绑人房关系
    public void removeRoomBinding(RoomBindListRspBean.RoomBindItemBean item) {
        showWaitDialog();
        // The body is the same as in approveRoomBinding; only the endpoint, unBindRoom, is
        // different.
        RequestBody requestBody = NetUtils.createRequestBody("relationId", item.getRelationId(), "mobile", item.getMobile(),
                "status", String.valueOf(item.getStatus()), "roomId", item.getRoomId(), "userId", item.getUserId(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo()
                        .getResult().getTenantId());
        ApiClient.createService(ApiService.class).unBindRoom(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        hideWaitDialog();
                        ToastUtils.showToast(responseBean.getMsg());
                        if (responseBean != null && responseBean.getStatus() == 1) {
                            refresh.startRefresh();
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

}
