package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateUseFireListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * Shows the fire-use records for one timesId, loaded in a single request; a tapped row opens its
 * detail URL in JingYingFenXiWebViewActivity.
 */
public class DecorateUseFireListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private DecorateModel model;
    private DecorateUseFireListAdapter adapter;
    private ArrayList<DecorateUseFireListBean.ListBean> applyList;
    public boolean loading = false;
    private Context mContext;
    private String timesId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_use_fire_list;
    }

    @Override
    protected void initData() {

        ButterKnife.bind(this);

        mContext = this;

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Comes from the caller's extra and is passed to the request unchanged; it is null if the
        // extra was not set.
        timesId = getIntent().getStringExtra("timesId");
        tvTitle.setText("动火申请");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyList = new ArrayList<>();
        adapter = new DecorateUseFireListAdapter(this, applyList);
        recyclerView.setAdapter(adapter);

        // There is no paging here: load-more and auto load-more are off, and every load replaces
        // the whole list.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull-down refresh: reload the whole list
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadUseFireList();
            }
        });
        refresh.startRefresh();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(DecorateUseFireListActivity.this, JingYingFenXiWebViewActivity.class)
                        .putExtra("webUrl", applyList.get(position).getDetailUrl())
                        .putExtra("showTitle", false)
                        .putExtra("onlyShowTitle", true));

            }
        });
    }

    public void loadUseFireList() {
        // The same single-request guard as the application list; a request made while one is
        // running is dropped.
        if (loading)
            return;
        loading = true;
        if (model == null)
            model = new DecorateModel();
        model.getDecorateUseFireList(timesId, new LoadCallback() {
            @Override
            public void loadSuccess(Object info) {
                showUseFireList((DecorateUseFireListBean) info);
            }

            @Override
            public void loadFailed(String errorInfo) {
                loading = false;

                refresh.finishRefreshing();

                ToastUtils.showToast(errorInfo);
            }
        });
    }

    public void showUseFireList(DecorateUseFireListBean bean) {
        loading = false;

        refresh.finishRefreshing();
        // The list is cleared before the null check, so a null result leaves it empty and shows
        // the empty-content view.
        applyList.clear();
        if (bean.getResult() != null)
            applyList.addAll(bean.getResult());
        adapter.notifyDataSetChanged();
        // The empty view is visible exactly when the list has no rows.
        rlEmptyContent.setVisibility(applyList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rl_empty_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Hides the empty view and shows refresh again; rows return only if the reload
                // yields any.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
        }
    }

}
