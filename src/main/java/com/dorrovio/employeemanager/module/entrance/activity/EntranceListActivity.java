/*
 * Lists the entrance devices of a chosen project and opens one when its row is tapped. On start it
 * builds the list, wires pull-to-refresh to loadEntranceList, and asks ChooseEntranceComDialog to
 * fetch the companies. The dialog's default or picked company writes its name into subjectNameText
 * and its orgId into that view's tag, then starts a refresh. loadEntranceList reads the tag,
 * queries RepairModel and refills entranceList, which the adapter shares, switching between the
 * list and the empty view. openDoor sends the tapped row's village code and device key and shows
 * the server's reply.
 */
package com.dorrovio.employeemanager.module.entrance.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.entrance.dialog.ChooseEntranceComDialog;
import com.dorrovio.employeemanager.module.entrance.adapter.ChooseEntranceListAdapter;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceComBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 闸机开门列表
 */
public class EntranceListActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.subjectNameText)
    TextView subjectNameText;
    @BindView(R.id.rv_eq_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private ChooseEntranceListAdapter adapter;
    private ChooseEntranceComDialog comDialog;

    private Context mContext;

    /**
     * Shared by reference with the adapter and only ever cleared and refilled in place, never
     * reassigned, so the adapter always draws the current rows.
     */
    private ArrayList<QueryEntranceListBean.ResultBean> entranceList;
    /**
     * Created by whichever of loadEntranceList or openDoor runs first, then reused for every later
     * request.
     */
    private RepairModel repairModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance_list;
    }

    @Override
    protected void initData() {
        mContext = this;
        // Binding has to happen before any use of the @BindView fields, which stay null until this
        // call.
        ButterKnife.bind(this);
        tvTitle.setText("门禁开门");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        entranceList = new ArrayList<>();

        adapter = new ChooseEntranceListAdapter(mContext, entranceList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        // Both a user pull and startRefresh end up here, so loadEntranceList has to finish the
        // refresh on each path or the header keeps spinning.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadEntranceList();
            }
        });

        comDialog = new ChooseEntranceComDialog(mContext);
        // This wait dialog is hidden only in onComDefault or onLoadFailed, so one of them has to
        // follow the company load.
        showWaitDialog();
        comDialog.loadEntranceCom();
        // The dialog checks its callback for null before calling it, so only results delivered
        // after this registration reach the activity.
        comDialog.setOnDialogClickCallBackListener(new ChooseEntranceComDialog.OnDialogClickCallback() {
            @Override
            public void onComSelected(QueryEntranceComBean.ResultBean result) {
                subjectNameText.setText(result.getComName());
                // The tag is the only place loadEntranceList gets the orgId from, so the name and
                // tag must always be set together.
                subjectNameText.setTag(result.getOrgId());

                refresh.startRefresh();
            }

            @Override
            public void onComDefault(QueryEntranceComBean.ResultBean result) {
                hideWaitDialog();
                // A null default means the company list came back empty, so no project can be
                // queried and the empty view is shown instead.
                if (result == null){
                    recyclerView.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                    return;
                }
                subjectNameText.setText(result.getComName());
                subjectNameText.setTag(result.getOrgId());
                refresh.startRefresh();
            }

            @Override
            public void onLoadFailed() {
                hideWaitDialog();
                recyclerView.setVisibility(View.GONE);
                rlEmptyContent.setVisibility(View.VISIBLE);
            }
        });

        subjectNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comDialog.show();
            }
        });


        adapter.setOnItemClickListener2(new OnItemClickListener<QueryEntranceListBean.ResultBean>() {
            @Override
            public void onItemClick(QueryEntranceListBean.ResultBean resultBean, int position) {
                openDoor(resultBean.getVillageCode(), resultBean.getDevKey());
            }
        });
    }

    public void loadEntranceList(){
        // With no tag or an empty one, meaning no company was picked yet, the refresh is ended at
        // once and no request is sent.
        if (subjectNameText.getTag() == null || TextUtils.isEmpty(subjectNameText.getTag().toString())){
            ToastUtils.showToast("请选择项目信息");
            refresh.finishRefreshing();
            return;
        }
        String orgId = subjectNameText.getTag().toString();
        if (repairModel == null){
            repairModel = new RepairModel();
        }
        repairModel.queryEntranceList(orgId, new LoadCallback<QueryEntranceListBean>() {
            @Override
            public void loadSuccess(QueryEntranceListBean queryEntranceListBean) {
                refresh.finishRefreshing();
                if (queryEntranceListBean != null){
                    // Clearing before the size check lets an empty response also wipe rows left
                    // from a previous company; for example 3 old rows and an empty result give 0
                    // rows and the empty view.
                    entranceList.clear();
                    if (queryEntranceListBean.getResult() == null || queryEntranceListBean.getResult().size() == 0){
                        recyclerView.setVisibility(View.GONE);
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    }else {
                        entranceList.addAll(queryEntranceListBean.getResult());
                        recyclerView.setVisibility(View.VISIBLE);
                        rlEmptyContent.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(queryEntranceListBean.getMsg());
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                refresh.finishRefreshing();
                // On failure the old rows stay in entranceList but are hidden behind the empty
                // view until a later successful load.
                recyclerView.setVisibility(View.GONE);
                rlEmptyContent.setVisibility(View.VISIBLE);
            }
        });

    }

    public void openDoor(String villageCode, String devKey){
        if (repairModel == null){
            repairModel = new RepairModel();
        }

        // The wait dialog covers the screen until either callback hides it, and both paths show
        // the server's message.
        showWaitDialog();
        repairModel.openDoor(villageCode, devKey, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean responseBean) {
                ToastUtils.showToast(responseBean.getMsg());
                hideWaitDialog();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }
}
