/*
 * Shows a paged, pull-to-refresh list of equipment records with two drop-down filters, one by
 * project (org) and one by equipment type. initData wires everything: the refresh layout's
 * onRefresh clears the list, bumps loadGeneration and loads page 1 through loadEqList, while
 * onLoadMore asks for the current pageIndex. Picking a filter entry stores orgId or typeId and
 * then starts a refresh, so the next request carries the new filter. When opened with
 * IsFromAddEqFix set, tapping an item, or a RESULT_OK coming back from the search screen, returns
 * the chosen record to the caller instead of opening the detail screen.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.content.Intent;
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
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqListChooseTypeAdapter;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqListFragmentDataAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

public class EqListActivity_252 extends BaseActivity {

    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.rv_choose_project)
    RecyclerView rvChooseProject;
    @BindView(R.id.rv_choose_type)
    RecyclerView rvChooseType;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Drawable upArrowIcon;//定义上箭头
    private Drawable downArrowIcon;//定义下箭头
    /**
     * 进入方式
     */
    public boolean isFromAddEqFix;

    /**
     * Backing list handed to equipmentAdapter; loadEqList appends to it, only onRefresh clears it,
     * and the item click listener indexes into it by adapter position.
     */
    private ArrayList<EqListBean.ResultBean.ListBean> equipmentItems;
    private EqModel eqModel;
    private EqListFragmentDataAdapter equipmentAdapter;
    private EqListChooseTypeAdapter projectChooseAdapter;
    private EqListChooseTypeAdapter typeChooseAdapter;

    /**
     * Number of the next page to request: onRefresh resets it to 1 and each accepted response adds
     * one, e.g. refresh asks for 1, the reply moves it to 2, and the next load-more asks for 2.
     */
    private int pageIndex;
    /**
     * Bumped on every refresh; each loadEqList call captures its value so a reply that lands after
     * a newer refresh is dropped instead of being mixed into the freshly cleared list.
     */
    private int loadGeneration;
    /**
     * Empty until a type entry is chosen; the leading all-types entry sets it back to empty.
     */
    private String typeId = "";
    /**
     * Empty until a project entry is chosen; the leading all-projects entry sets it back to empty.
     */
    private String orgId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_252_eq_list;
    }

    @Override
    protected void initData() {
        // Must run first: every @BindView field used below stays null until this binds it.
        ButterKnife.bind(this);
        //获取是否从新增工单跳转过来
        isFromAddEqFix = getIntent().getBooleanExtra("IsFromAddEqFix", false);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("设备台账");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackground(getResources().getDrawable(R.drawable.image_26_eq_search));
        // Closes an open filter panel before leaving; in pick mode the search screen is opened
        // with request code 1001, which onActivityResult forwards to this screen's caller.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                }
                if (isFromAddEqFix) {
                    startActivityForResult(new Intent(EqListActivity_252.this, EqListSearchActivity.class).putExtra("IsFromAddEqFix", isFromAddEqFix), 1001);
                } else {
                    startActivity(new Intent(EqListActivity_252.this, EqListSearchActivity.class));
                }

            }
        });
        eqModel = new EqModel();
        rvEqList.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                refresh.finishRefreshing();
                // Bumped before clearing so that replies to requests still in flight carry an old
                // generation and are ignored by loadEqList.
                loadGeneration++;
                equipmentItems.clear();
                equipmentAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadEqList(pageIndex);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current generation, so its reply is accepted unless a
                // refresh happens first; pageIndex already points at the next page.
                refresh.finishLoadmore();
                loadEqList(pageIndex);
            }
        });
        // The refresh listener above reads these fields, so they must be assigned before
        // refresh.startRefresh() and before any refresh callback runs.
        equipmentItems = new ArrayList<>();
        equipmentAdapter = new EqListFragmentDataAdapter(getBaseContext(), equipmentItems);
        rvEqList.setAdapter(equipmentAdapter);
        // startRefresh is what triggers onRefresh, so this performs the first load of page 1.
        refresh.startRefresh();
        equipmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In pick mode the tapped record goes back under "eqBean" with RESULT_OK;
                // otherwise its equipId opens the detail screen.
                if (isFromAddEqFix) {
                    setResult(RESULT_OK, new Intent().putExtra("eqBean", equipmentItems.get(position)));
                    finish();
                } else {
                    EqDetailActivity.start(EqListActivity_252.this, equipmentItems.get(position).getEquipId());
                }

            }
        });
        rvChooseProject.setLayoutManager(new LinearLayoutManager(this));
        // Shared by the load callback and the click listener below; it stays empty until
        // getOrgList succeeds.
        final ArrayList<EqTypeListBean.ResultBean> projectList = new ArrayList<>();
        projectChooseAdapter = new EqListChooseTypeAdapter(getBaseContext(), projectList, "project");
        rvChooseProject.setAdapter(projectChooseAdapter);
        eqModel.getOrgList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                handleResult((EqTypeListBean) result);
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
            }

            private void handleResult(EqTypeListBean bean) {
                // Prepends a preselected all-projects entry with an empty orgId, so choosing it
                // clears the project filter.
                EqTypeListBean.ResultBean resultBean = new EqTypeListBean.ResultBean();
                resultBean.setOrgName("所有项目");
                resultBean.setOrgId("");
                resultBean.setSelected(true);
                bean.getResult().add(0, resultBean);
                projectList.addAll(bean.getResult());
                projectChooseAdapter.notifyDataSetChanged();
                //重新设定数据体的高度值
                ViewGroup.LayoutParams params = rvChooseProject.getLayoutParams();
                // Each row is taken as 50dp, so up to four rows fit exactly (e.g. 3 entries give
                // 150dp), while five or more are capped at 225dp and scroll.
                if (projectList.size() > 4) {
                    params.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqListActivity_252.this, 225);
                } else {
                    params.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqListActivity_252.this, 50 * projectList.size());
                }
                rvChooseProject.setLayoutParams(params);
            }
        });

        projectChooseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag first so that only the tapped entry stays highlighted.
                for (int i = 0; i < projectList.size(); i++) {
                    projectList.get(i).setSelected(false);
                }
                projectList.get(position).setSelected(true);
                tvProject.setText(projectList.get(position).getOrgName());
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                // orgId is stored before refresh.startRefresh() because loadEqList reads it when building
                // the request.
                orgId = projectList.get(position).getOrgId();
                refresh.startRefresh();
            }
        });

        rvChooseType.setLayoutManager(new LinearLayoutManager(this));
        final ArrayList<EqTypeListBean.ResultBean> typeList = new ArrayList<>();
        typeChooseAdapter = new EqListChooseTypeAdapter(getBaseContext(), typeList, "type");
        rvChooseType.setAdapter(typeChooseAdapter);
        eqModel.getEqTypeList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                handleResult((EqTypeListBean) result);
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
            }

            private void handleResult(EqTypeListBean bean) {
                // Same scheme as the project list: a preselected all-types entry with an empty
                // typeId goes first.
                EqTypeListBean.ResultBean resultBean = new EqTypeListBean.ResultBean();
                resultBean.setTypeName("所有分类");
                resultBean.setTypeId("");
                resultBean.setSelected(true);
                bean.getResult().add(0, resultBean);
                typeList.addAll(bean.getResult());
                typeChooseAdapter.notifyDataSetChanged();
                //重新设定数据体的高度值
                ViewGroup.LayoutParams params = rvChooseType.getLayoutParams();
                // Same sizing rule: 50dp per row, capped at 225dp from five entries on.
                if (typeList.size() > 4) {
                    params.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqListActivity_252.this, 225);
                } else {
                    params.height = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(EqListActivity_252.this, 50 * typeList.size());
                }
                rvChooseType.setLayoutParams(params);

            }
        });

        typeChooseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Single selection, as in the project list.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tvType.setText(typeList.get(position).getTypeName());
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                // typeId is stored before refresh.startRefresh() because loadEqList reads it when building
                // the request.
                typeId = typeList.get(position).getTypeId();
                refresh.startRefresh();
            }
        });
        // Loaded last; only the click handlers and resetFilterArrows use them, and those run after
        // initData.
        upArrowIcon = getResources().getDrawable(R.drawable.icon_top_arrow);
        downArrowIcon = getResources().getDrawable(R.drawable.icon_down_arrow);
    }

    /**
     * Returns both filter labels to their closed look: normal text colour and a down arrow.
     * setCompoundDrawables draws nothing without bounds on the drawable, so bounds are set to the
     * drawable's minimum size first.
     */
    void resetFilterArrows() {
        downArrowIcon.setBounds(0, 0, downArrowIcon.getMinimumWidth(), downArrowIcon.getMinimumHeight());
        tvProject.setTextColor(getResources().getColor(R.color.text_normal));
        tvProject.setCompoundDrawables(null, null, downArrowIcon, null);
        downArrowIcon.setBounds(0, 0, downArrowIcon.getMinimumWidth(), downArrowIcon.getMinimumHeight());
        tvType.setTextColor(getResources().getColor(R.color.text_normal));
        tvType.setCompoundDrawables(null, null, downArrowIcon, null);
    }

    /**
     * If the shared llChoose panel is open, tapping either label closes it, whichever list was
     * showing. If it is closed, the tapped label opens it with only its own list visible and is
     * marked with the primary colour and an up arrow. Tapping the panel itself (outside the lists)
     * just closes it.
     */
    @OnClick({R.id.tv_project, R.id.tv_type, R.id.ll_choose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.VISIBLE);
                    rvChooseType.setVisibility(View.GONE);
                    projectChooseAdapter.notifyDataSetChanged();
                    upArrowIcon.setBounds(0, 0, upArrowIcon.getMinimumWidth(), upArrowIcon.getMinimumHeight());
                    tvProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvProject.setCompoundDrawables(null, null, upArrowIcon, null);
                }
                break;
            case R.id.tv_type:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.GONE);
                    rvChooseType.setVisibility(View.VISIBLE);
                    typeChooseAdapter.notifyDataSetChanged();
                    upArrowIcon.setBounds(0, 0, upArrowIcon.getMinimumWidth(), upArrowIcon.getMinimumHeight());
                    tvType.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvType.setCompoundDrawables(null, null, upArrowIcon, null);
                }
                break;
            case R.id.ll_choose:
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 如果打开筛选菜单则关闭，否则退出页面
        if (llChoose.isShown()) {
            llChoose.setVisibility(View.GONE);
            resetFilterArrows();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Request 1001 is the search screen opened in pick mode; a RESULT_OK from it is passed on
     * unchanged to this screen's caller and this screen closes, while other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Fetches one page filtered by orgId and typeId, appends it to equipmentItems and advances
     * pageIndex; page is compared with 1 only to decide whether the empty-state view is updated.
     */
    public void loadEqList(final int page) {
        // Captures the generation that is current when the request is made, for comparison when
        // the reply arrives.
        final int generation = loadGeneration;
        eqModel.getEqList(this, orgId, typeId, pageIndex, null, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                handleResult((EqListBean) result);
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
            }

            private void handleResult(EqListBean result) {
                // A response to a request made before the last refresh is ignored.
                if (generation != loadGeneration) {
                    return;
                }
                if (page == 1) {
                    // Only a first page decides the empty state, so a later empty page keeps
                    // earlier results visible.
                    if (result.getResult().getList().size() == 0) {
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    } else {
                        rlEmptyContent.setVisibility(View.GONE);
                    }
                }
                // Load-more stays disabled once the reply marks the last page, and is enabled
                // again by any reply that does not.
                refresh.setEnableLoadmore(!result.getResult().isIsLastPage());
                // This runs after every current successful response, including an empty one. A failed load
                // leaves pageIndex unchanged, so the next load-more asks for the same page again.
                pageIndex++;
                equipmentItems.addAll(result.getResult().getList());
                equipmentAdapter.notifyDataSetChanged();
            }
        });
    }
}
