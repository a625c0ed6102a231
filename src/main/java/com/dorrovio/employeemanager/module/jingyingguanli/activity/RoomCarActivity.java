/*
 * Lists the cars for one room, identified by the "roomId" intent extra, in a RecyclerView with
 * pull-to-refresh. initData binds the views, builds the adapter over the shared carList and calls
 * loadCarList once; each pull-down calls it again. loadCarList fetches through RoomModel, replaces
 * carList's contents in place and notifies the adapter. It also switches between the list and the
 * empty-state panel based on how many results came back.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomCarAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomCarBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 房屋车辆
 */
public class RoomCarActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private String roomId;
    private RoomModel roomModel;
    private RoomCarAdapter adapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll and never reassigned.
     */
    ArrayList<RoomCarBean.ResultBean> carList = new ArrayList<>();

    @Override
    protected void initData() {
        // Must run before any bound field below is used.
        ButterKnife.bind(this);
        tvTitle.setText("车辆信息");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.roomId = getIntent().getStringExtra("roomId");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over carList before any load, so it starts empty and shows later
        // contents once notifyDataSetChanged is called.
        adapter = new RoomCarAdapter(this, carList);
        rvList.setAdapter(adapter);
        // Only pull-to-refresh is enabled, so the onLoadMore callback below is left empty.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        // onRefresh reloads the whole list. onLoadMore does nothing.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadCarList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
        loadCarList();
    }

    void loadCarList() {
        // Created on the first load and reused by every refresh.
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        roomModel.carDetail(this, roomId, new LoadCallback<RoomCarBean>() {
            @Override
            public void loadSuccess(RoomCarBean o) {
                // Both finish calls also run in loadFailed, so the refresh header stops after
                // either outcome.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                // An empty result hides the list and shows the empty panel, and a non-empty result
                // does the reverse, so a refresh can move the screen between the two states.
                if (o.getResult().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
                // Contents are replaced, not appended, because each load returns the full list;
                // with 3 cars shown and 2 returned, the list ends with 2.
                carList.clear();
                carList.addAll(o.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String error) {
                // On failure the previous list and visibility stay as they were; only the refresh
                // state is reset and the error is shown.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                ToastUtils.showToast(error);

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_car;
    }
}
