package com.dorrovio.employeemanager.module.decorate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateProgressListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressRefromListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * Lists the progress reports for one timesId and type. Load-more is turned off, so every load
 * replaces the whole list.
 */
public class DecorateProgressListActivity extends BaseActivity {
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

    private DecorateProgressListAdapter adapter;
    private ArrayList<DecorateProgressRefromListBean.DecorateProgressListItemBean> listItems;
    /**
     * Blocks overlapping requests in loadData. Both callbacks reset it first, even when the views
     * are already unbound.
     */
    public boolean loading = false;
    private String timesId;
    private String mType;
    private DecorateModel decorateModel;

    /**
     * timesId and type are passed on unchanged to the list request, the detail screen and the add
     * screen.
     */
    public static void start(Activity activity, String timesId, String type) {
        Intent it = new Intent(activity, DecorateProgressListActivity.class);
        it.putExtra("timesId", timesId);
        it.putExtra("type", type);
        activity.startActivity(it);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_progress_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("装修进度");
        // If the extras are missing, timesId and mType stay null and are sent as null with the
        // request.
        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listItems = new ArrayList<>();
        adapter = new DecorateProgressListAdapter(DecorateProgressListActivity.this, listItems);
        recyclerView.setAdapter(adapter);
        refresh.setEnableLoadmore(false); refresh.setHeaderView(new SinaRefreshView(this)); refresh.setBottomView(new LoadingView(this)); refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen gets the item id and the type this list was opened with.
                startActivity(new Intent(DecorateProgressListActivity.this, DecorateProgressRefromDetailActivity.class)
                        .putExtra("id", listItems.get(position).getId())
                        .putExtra("type",mType));
            }
        });
    }

    /**
     * Fetches the list for timesId and mType, with an empty third argument. A call made while a
     * request is still running is dropped, not queued.
     */
    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        if (decorateModel == null) {
            decorateModel = new DecorateModel();
        }
       decorateModel.getDecorateProgresRefromList(timesId,  mType, "",new LoadCallback<DecorateProgressRefromListBean>() {
            @Override
            public void loadSuccess(DecorateProgressRefromListBean bean) {
                // refresh is null once the bindings are cleared. A response that arrives after
                // that only resets loading.
                loading = false; if (refresh == null) {
                    return;
                }
                refresh.finishRefreshing();
                // The list is replaced, not appended. A null result leaves it empty and shows the
                // empty view.
                listItems.clear();
                if (bean.getResult() != null) {
                    listItems.addAll(bean.getResult());
                }
                adapter.notifyDataSetChanged();
                rlEmptyContent.setVisibility(listItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void loadFailed(String error) {
                loading = false; if (refresh == null) {
                    return;
                }
                // On failure the items already shown stay on screen.
                refresh.finishRefreshing();
                ToastUtils.showToast(error);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.rl_empty_content, R.id.left_btn, R.id.add_progress_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_empty_content:
                refresh.startRefresh();
                break;
            // left_btn always sends type "zggl" and asks for no result, so this list does not
            // reload when that screen closes.
            case R.id.left_btn:
                startActivity(new Intent(this, AddDecorateProgressRefromActivity.class)
                        .putExtra("timesId", timesId)
                        .putExtra("type", "zggl"));
                break;
            case R.id.add_progress_btn: //上报装修进度
                startActivityForResult(new Intent(this, AddDecorateProgressRefromActivity.class)
                        .putExtra("timesId", timesId)
                        .putExtra("type",mType), 10010);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 matches the request made for add_progress_btn. Only a RESULT_OK return acts here.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            refresh.startRefresh();
        }
    }
}
