package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateOvermanDetailAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanDetailBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the workers for one timesId. Each successful load replaces the whole list, and paging is
 * never used.
 */
public class DecorateOvermanDetailListActivity extends BaseActivity{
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

    /**
     * Blocks overlapping requests. Both callbacks reset it, so a request that never calls back
     * would block every later load.
     */
    public boolean isLoading = false; // 是否正在加载数据
    private DecorateModel model;
    private Context mContext;
    private String timesId;
    private DecorateOvermanDetailAdapter adapter;
    private ArrayList<DecorateOvermanDetailBean.ListBean> dataList;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mContext = this;
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // timesId comes from the room list screen's intent and is passed to the request unchecked.
        timesId = getIntent().getStringExtra("timesId");
        tvTitle.setText("装修师傅");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new DecorateOvermanDetailAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        // Load-more is switched off here, and the listener overrides only a, which calls loadData.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        SinaRefreshView headerView = new SinaRefreshView(this);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        // The empty-view tap makes this same call again.
        refresh.startRefresh();

        adapter.setOnItemClickListener(new DecorateOvermanDetailAdapter.OnItemClickListener() {
            @Override
            public void onFaceClick(String picUrl) {
                openBigPic(picUrl);
            }
        });
    }

    public void loadData() {
        // A trigger that arrives while a request is pending is dropped, not queued.
        if (isLoading)
            return;
        isLoading = true;
        if (model == null)
            model = new DecorateModel();
        model.getDecorateOvermanDetail(timesId, new LoadCallback() {
            @Override
            public void loadSuccess(Object obj) {
                DecorateOvermanDetailBean result = (DecorateOvermanDetailBean) obj;
                handleSuccess(result);
            }

            @Override
            public void loadFailed(String error) {
                isLoading = false;
                refresh.finishRefreshing();
                ToastUtils.showToast(error);
            }

            public void handleSuccess(DecorateOvermanDetailBean result) {
                isLoading = false;
                refresh.finishRefreshing();
                // Each success clears the list first. A null result therefore leaves it empty and
                // shows the empty view.
                dataList.clear();
                if (result.getResult() != null)
                    dataList.addAll(result.getResult());
                adapter.notifyDataSetChanged();
                // The empty view shows whenever no rows remain, including after a successful reply
                // that contains no rows.
                rlEmptyContent.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
            }

        });
    }

    @OnClick({R.id.rl_empty_content})
    public void onViewClicked(View view) {
        // The empty view is hidden right away. handleSuccess shows it again if the new reply is
        // also empty.
        if (view.getId() == R.id.rl_empty_content) {
            refresh.startRefresh();
            refresh.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_overman_detail_list;
    }

    /**
     * 打开大图
     */
    public void openBigPic(String url) {
        // A null or empty face URL does nothing, so no viewer opens.
        if (TextUtils.isEmpty(url))
            return;
        List<String> images = new ArrayList<>();
        images.add(url);
        Intent i = new Intent(DecorateOvermanDetailListActivity.this, FraBigPicActivity.class);
        i.putExtra("position", 0);
        i.putExtra("list", (Serializable) images);
        DecorateOvermanDetailListActivity.this.startActivity(i);
        DecorateOvermanDetailListActivity.this.overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

}
