/*
 * Shows a paged list of inspection tasks with pull-to-refresh and load-more, filterable by project
 * and by inspection type. initData wires the list and then two pickers whose options come from
 * EqModel; picking an option stores orgId or typeId, closes the overlay and starts a refresh. A
 * refresh clears the list, resets pageIndex to 1, advances listGeneration and calls
 * loadInspectList, whose success handler appends a page only if the generation still matches. The
 * filter labels share two arrow drawables, switched between up and down by onClick and
 * resetFilterViews. A matching MessageEvent from the detail operation screen also triggers a
 * refresh.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqInspectListDataAdapter;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqListChooseTypeAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检计划列表
 */
public class EqInspectListActivity extends BaseActivity {

    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.rv_choose_project)
    RecyclerView rvChooseProject;
    @BindView(R.id.rv_choose_type)
    RecyclerView rvChooseType;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private EqModel eqModel;
    private ArrayList<EqInspectListBean.ResultBean.ListBean> inspectList;
    private EqInspectListDataAdapter inspectListAdapter;
    /**
     * Page number for the next request: set to 1 by each refresh and advanced by one per accepted
     * reply, so after the first page arrives a load-more asks for page 2.
     */
    private int pageIndex;
    /**
     * Advanced on every refresh so that replies to requests sent before it are ignored.
     */
    private int listGeneration;
    /**
     * orgId and typeId start as null and are passed unchanged to every list request; picking a
     * filter entry replaces one of them with that entry's id.
     */
    private String orgId;
    private String typeId;

    /**
     * One up arrow and one down arrow are shared by both filter labels. Their bounds are set
     * before each setCompoundDrawables call, which draws nothing for a drawable without bounds.
     */
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;
    private EqListChooseTypeAdapter projectAdapter;
    private EqListChooseTypeAdapter typeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_25_inspect_list;
    }

    @Override
    protected void initData() {
        eqModel = new EqModel();
        // Must come before any view field is used; it assigns every annotated field above and
        // hooks onClick to its three views.
        ButterKnife.bind(this);
        tvTitle.setText("巡检任务");
        tvLeft.setOnClickListener(v -> finish());
        rvEqList.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // onRefresh empties the list and bumps listGeneration before requesting page 1, so a
        // slower reply to an earlier request cannot append stale rows. onLoadMore requests
        // whatever pageIndex the last accepted reply left.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh.finishRefreshing();
                inspectList.clear();
                inspectListAdapter.notifyDataSetChanged();
                pageIndex = 1;
                listGeneration++;
                loadInspectList(pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                loadInspectList(pageIndex);
            }
        });
        // The refresh listener above reads inspectList and inspectListAdapter, so both are created
        // before refresh.startRefresh() below.
        inspectList = new ArrayList<>();
        inspectListAdapter = new EqInspectListDataAdapter(this, inspectList);
        rvEqList.setAdapter(inspectListAdapter);
        // Triggers the initial load through onRefresh, with orgId and typeId still null.
        refresh.startRefresh();
        inspectListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with the tapped row's plan name and item id. position
                // indexes inspectList directly because the adapter was built over that same list.
                EqInspectDetailActivity252.start(EqInspectListActivity.this, inspectList.get(position).getPlanName(), inspectList.get(position).getItemId());
            }
        });
        rvChooseProject.setLayoutManager(new LinearLayoutManager(this));
        // projectList is captured by both the load callback and the click listener below, so it is
        // filled in place rather than replaced.
        ArrayList<EqTypeListBean.ResultBean> projectList = new ArrayList<>();
        projectAdapter = new EqListChooseTypeAdapter(getBaseContext(), projectList, "project");
        rvChooseProject.setAdapter(projectAdapter);
        eqModel.getOrgList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                bindProjects((EqTypeListBean) o);
            }

            // Inserts a preselected catch-all entry with an empty org id at index 0 of the reply,
            // then copies the reply. The picker is sized at 50dp per entry up to four entries and
            // a fixed 225dp beyond that; for example, 3 entries give 150dp and 6 give 225dp.
            void bindProjects(EqTypeListBean eqTypeListBean) {
                EqTypeListBean.ResultBean allBean = new EqTypeListBean.ResultBean();
                allBean.setOrgName("所有项目");
                allBean.setOrgId("");
                allBean.setSelected(true);
                eqTypeListBean.getResult().add(0, allBean);
                projectList.addAll(eqTypeListBean.getResult());
                projectAdapter.notifyDataSetChanged();
                ViewGroup.LayoutParams layoutParams = rvChooseProject.getLayoutParams();
                if (projectList.size() > 4) {
                    layoutParams.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqInspectListActivity.this, 225.0F);
                } else {
                    layoutParams.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqInspectListActivity.this, projectList.size() * 50);
                }
                rvChooseProject.setLayoutParams(layoutParams);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
        projectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection is kept by clearing every flag and then setting the tapped one;
                // the label then shows the chosen name.
                for (int i = 0; i < projectList.size(); i++) {
                    projectList.get(i).setSelected(false);
                }
                projectList.get(position).setSelected(true);
                tvProject.setText(projectList.get(position).getOrgName());
                llChoose.setVisibility(View.GONE);
                resetFilterViews();
                // The new orgId is in place before refresh.startRefresh(), and typeId keeps its current
                // value.
                orgId = projectList.get(position).getOrgId();
                refresh.startRefresh();
            }
        });
        rvChooseType.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<EqTypeListBean.ResultBean> typeList = new ArrayList<>();
        // Same picker setup as the project list, but over typeList and keyed by name and id
        // instead of org name and org id.
        typeAdapter = new EqListChooseTypeAdapter(getBaseContext(), typeList, "InspectType");
        rvChooseType.setAdapter(typeAdapter);
        eqModel.getInspectCate(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                bindTypes((EqTypeListBean) o);
            }

            // Mirrors bindProjects: a preselected entry with an empty id goes first, and the
            // height follows the same rule, so 4 entries give 200dp.
            void bindTypes(EqTypeListBean eqTypeListBean) {
                EqTypeListBean.ResultBean allBean = new EqTypeListBean.ResultBean();
                allBean.setName("全部");
                allBean.setId("");
                allBean.setSelected(true);
                eqTypeListBean.getResult().add(0, allBean);
                typeList.addAll(eqTypeListBean.getResult());
                typeAdapter.notifyDataSetChanged();
                ViewGroup.LayoutParams layoutParams = rvChooseType.getLayoutParams();
                if (typeList.size() > 4) {
                    layoutParams.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqInspectListActivity.this, 225.0F);
                } else {
                    layoutParams.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqInspectListActivity.this, typeList.size() * 50);
                }
                rvChooseType.setLayoutParams(layoutParams);
            }

            @Override
            public void loadFailed(String msg) {
            }
        });
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tvType.setText(typeList.get(position).getName());
                llChoose.setVisibility(View.GONE);
                resetFilterViews();
                // Only typeId changes; orgId keeps the project choice, so the refresh applies both
                // filters together.
                typeId = typeList.get(position).getId();
                refresh.startRefresh();
            }
        });
        // onClick and resetFilterViews use these two drawables, so they must be loaded before the
        // filter labels can be tapped.
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_top_arrow);
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_down_arrow);
    }

    /**
     * Returns both filter labels to the closed look, with the normal text colour and the down
     * arrow. Called whenever the choice overlay is hidden.
     */
    void resetFilterViews() {
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        tvProject.setTextColor(getResources().getColor(R.color.text_normal));
        tvProject.setCompoundDrawables(null, null, arrowDownDrawable, null);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        tvType.setTextColor(getResources().getColor(R.color.text_normal));
        tvType.setCompoundDrawables(null, null, arrowDownDrawable, null);
    }

    @OnClick({R.id.ll_choose, R.id.tv_project, R.id.tv_type})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose:
                llChoose.setVisibility(View.GONE);
                resetFilterViews();
                break;
            case R.id.tv_project:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterViews();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.VISIBLE);
                    rvChooseType.setVisibility(View.GONE);
                    projectAdapter.notifyDataSetChanged();
                    arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
                    tvProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvProject.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
                break;
            case R.id.tv_type:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterViews();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.GONE);
                    rvChooseType.setVisibility(View.VISIBLE);
                    typeAdapter.notifyDataSetChanged();
                    arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
                    tvType.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvType.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
                break;
        }
    }

    /**
     * Only a ctrl of "EqInspectDetailOperationActivity" with the message
     * "refreshEqInspectDetailActivity" leads to refresh.startRefresh(). For that ctrl, the message must be a
     * String.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, so refresh.startRefresh can touch views directly.
        if ("EqInspectDetailOperationActivity".equals(event.ctrl)) {
            String obj = (String) event.getMessage();
            if (obj.equals("refreshEqInspectDetailActivity")) {
                refresh.startRefresh();
            }
        }
    }

    /**
     * Captures listGeneration at call time, and a reply is applied only if no refresh has advanced
     * it since. For example, a request sent at generation 2 whose reply arrives after a refresh
     * moved it to 3 is dropped.
     */
    public void loadInspectList(int i) {
        final int generation = listGeneration;
        eqModel.getInspectList(this, i, orgId, typeId, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                if (generation != listGeneration) {
                    return;
                }
                bindInspectList((EqInspectListBean) o);
            }

            // Turns load-more and auto load-more off once the reply flags the last page. It then
            // advances pageIndex, appends the page, and shows the empty view only when the adapter
            // reports no items after the append, not merely when this page was empty.
            void bindInspectList(EqInspectListBean eqInspectListBean) {
                refresh.setEnableLoadmore(!eqInspectListBean.getResult().isIsLastPage());
                refresh.setAutoLoadMore(!eqInspectListBean.getResult().isIsLastPage());
                pageIndex++;
                inspectList.addAll(eqInspectListBean.getResult().getList());
                inspectListAdapter.notifyDataSetChanged();
                if (inspectListAdapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
