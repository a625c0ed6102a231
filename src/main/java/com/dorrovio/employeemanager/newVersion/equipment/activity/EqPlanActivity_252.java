/*
 * Shows a paged list of equipment plans for the plan type given in the launching intent, with two
 * drop-down filters, project and plan type. initData binds views, sets the title from the type,
 * wires the pull-to-refresh listener, builds the list, starts the first refresh and then fetches
 * both filter lists. Picking a filter entry stores its id in orgId or typeId and starts a refresh;
 * the listener resets to page 1, advances loadGeneration and calls loadPlanList, which appends
 * accepted pages. The overlay llChoose holds both filter lists, is toggled by the filter labels
 * and closed by tapping it or by Back, and resetFilterArrows restores the labels' look.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.app.Activity;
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
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqPlanListFragmentDataAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

public class EqPlanActivity_252 extends BaseActivity {
    /**
     * The plan type travels as a serializable extra under "planType", which initData reads back.
     */
    public static void start(Activity context, PlanType planType) {
        context.startActivity(new Intent(context, EqPlanActivity_252.class)
                .putExtra("planType", planType));
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.rv_choose_project)
    RecyclerView rvChooseProject;
    @BindView(R.id.rv_choose_type)
    RecyclerView rvChooseType;


    private EqModel model;
    private EqPlanListFragmentDataAdapter planAdapter;
    /**
     * Read from the intent in initData. It picks the title, is passed to the list adapter and the
     * detail screen, and its getValue is sent with every list request.
     */
    public PlanType planType;
    private ArrayList<EqPlanListBean.ResultBean.ListBean> planList;
    /**
     * Next page to request: set to 1 on refresh and incremented once per accepted reply.
     */
    private int pageNum;
    /**
     * Advanced on every refresh. loadPlanList's callback compares it with the value it captured,
     * so replies to requests sent before the latest refresh are dropped.
     */
    private int loadGeneration;

    private EqListChooseTypeAdapter projectAdapter;
    private EqListChooseTypeAdapter typeAdapter;

    private Drawable topArrow;
    private Drawable downArrow;

    /**
     * Filter values for the list. Each is null until the user picks an entry and becomes the empty
     * string once the prepended catch-all entry is chosen.
     */
    private String orgId;
    private String typeId;
    private String mark;

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        planType = (PlanType) getIntent().getSerializableExtra("planType");
        // Any value other than WEIXIU gets the second title.
        if (planType == PlanType.WEIXIU) {
            tvTitle.setText("维修任务");
        } else {
            tvTitle.setText("保养任务");
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        model = new EqModel();

        rvEqList.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull to refresh: start again from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The header is closed at once rather than when the reply arrives. The list is
                // cleared and notified first so the old rows vanish, and the generation bump makes
                // any in-flight reply be ignored.
                refresh.finishRefreshing();
                planList.clear();
                planAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadGeneration++;
                loadPlanList(pageNum);
            }

            // load the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The footer is closed right away. The request asks for pageNum, which the last
                // accepted reply advanced.
                refresh.finishLoadmore();
                loadPlanList(pageNum);
            }
        });

        // planList and planAdapter must exist before refresh.startRefresh() below, because the listener
        // registered above reads both.
        planList = new ArrayList<>();
        planAdapter = new EqPlanListFragmentDataAdapter(getApplicationContext(), planList, planType);
        rvEqList.setAdapter(planAdapter);
        refresh.startRefresh();
        planAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // The second callback argument is used as the row position in planList.
                EqPlanDetailActivity.start(EqPlanActivity_252.this, planType, planList.get(viewType).getItemId());
            }
        });

        rvChooseProject.setLayoutManager(new LinearLayoutManager(this));
        // Final local so the callback and the click listener below can share it; it is filled when
        // getOrgList succeeds.
        final ArrayList<EqTypeListBean.ResultBean> projectList = new ArrayList<>();
        projectAdapter = new EqListChooseTypeAdapter(getBaseContext(), projectList, "project");
        rvChooseProject.setAdapter(projectAdapter);

        model.getOrgList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleResult((EqTypeListBean) data);
            }

            @Override
            public void loadFailed(String message) {
                ToastUtils.showToast(message);
            }

            public void handleResult(EqTypeListBean data) {

                // Prepends a catch-all entry with an empty org id, marked selected, so a
                // successful load puts it first and shows it as chosen.
                EqTypeListBean.ResultBean bean = new EqTypeListBean.ResultBean();
                bean.setOrgName("所有项目");
                bean.setOrgId("");
                bean.setSelected(true);
                data.getResult().add(0, bean);
                projectList.addAll(data.getResult());
                projectAdapter.notifyDataSetChanged();
                ViewGroup.LayoutParams params = rvChooseProject.getLayoutParams();
                // Caps the list's height: up to four rows get 50dp each, e.g. 3 entries give
                // 150dp, while five or more are fixed at 225dp (less than 5 × 50 = 250) and
                // scroll.
                if (projectList.size() > 4) {
                    params.height = DensityUtil.dp2px(EqPlanActivity_252.this, 225f);
                } else {
                    params.height = DensityUtil.dp2px(EqPlanActivity_252.this, projectList.size() * 50);
                }
                rvChooseProject.setLayoutParams(params);
            }
        });

        projectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Clears every flag before setting the chosen one, so only one entry shows as
                // selected. The label, overlay and arrows are updated before the refresh reloads
                // page 1 with the new orgId.
                for (int i = 0; i < projectList.size(); i++) {
                    projectList.get(i).setSelected(false);
                }
                projectList.get(viewType).setSelected(true);
                tvProject.setText(projectList.get(viewType).getOrgName());
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                orgId = projectList.get(viewType).getOrgId();
                refresh.startRefresh();
            }
        });
        rvChooseType.setLayoutManager(new LinearLayoutManager(this));
        final ArrayList<EqTypeListBean.ResultBean> typeList = new ArrayList<>();
        typeAdapter = new EqListChooseTypeAdapter(getBaseContext(), typeList, "planType");
        rvChooseType.setAdapter(typeAdapter);

        model.getPlanDateList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleResult((EqTypeListBean) data);
            }

            @Override
            public void loadFailed(String message) {
                ToastUtils.showToast(message);
            }

            public void handleResult(EqTypeListBean data) {

                // Catch-all type entry with empty id and mark, marked selected, like the project
                // list's first entry.
                EqTypeListBean.ResultBean bean = new EqTypeListBean.ResultBean();
                bean.setName("全部");
                bean.setId("");
                bean.setMark("");
                bean.setSelected(true);
                data.getResult().add(0, bean);
                typeList.addAll(data.getResult());
                typeAdapter.notifyDataSetChanged();
                ViewGroup.LayoutParams params = rvChooseType.getLayoutParams();
                if (typeList.size() > 4) {
                    params.height = DensityUtil.dp2px(EqPlanActivity_252.this, 225f);
                } else {
                    params.height = DensityUtil.dp2px(EqPlanActivity_252.this, typeList.size() * 50);
                }
                rvChooseType.setLayoutParams(params);
            }
        });

        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // Same single-selection update as the project list. typeId is what loadPlanList
                // sends, and mark is stored alongside it.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelected(false);
                }
                typeList.get(viewType).setSelected(true);
                tvType.setText(typeList.get(viewType).getName());
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                typeId = typeList.get(viewType).getId();
                mark = typeList.get(viewType).getMark();
                refresh.startRefresh();
            }
        });

        // Only the filter clicks and resetFilterArrows read these drawables, so they must be
        // loaded before any of those run.
        topArrow = getResources().getDrawable(R.drawable.icon_top_arrow);
        downArrow = getResources().getDrawable(R.drawable.icon_down_arrow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_252_eq_plan;
    }

    public enum PlanType {
        /**
         * Each constant carries the string that loadPlanList sends as the plan type argument.
         */
        WEIXIU("SBWX"), BAOYANG("SBBY");

        private final String value;

        public String getValue() {
            return value;

        }

        PlanType(String s) {
            this.value = s;
        }
    }

    public void loadPlanList(int page) {
        // Captures the generation when the request is sent; handleResult returns early if a
        // refresh has happened since. A failure only shows a toast.
        final int generation = loadGeneration;
        model.getEquipPlanList(this, page, planType.getValue(), orgId, typeId, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleResult((EqPlanListBean) data);
            }

            @Override
            public void loadFailed(String message) {
                ToastUtils.showToast(message);
            }

            public void handleResult(EqPlanListBean data) {
                if (generation != loadGeneration) {
                    return;
                }
                // Load-more stays enabled until a reply marks its page as the last.
                refresh.setEnableLoadmore(!data.getResult().isIsLastPage());
                pageNum++;
                planList.addAll(data.getResult().getList());
                planAdapter.notifyDataSetChanged();

                // The empty view follows the whole list after appending, so it shows only when
                // nothing has been loaded since the last refresh.
                if (planAdapter.getItemCount() <= 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * tv_project and tv_type toggle the overlay; ll_choose, the overlay itself, closes it when
     * tapped.
     */
    @OnClick({R.id.tv_project, R.id.ll_choose, R.id.tv_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // When the overlay is open, either label closes it, whichever list was showing.
                // When it is closed, it opens with only the project list visible, the label
                // highlighted and an up arrow.
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.VISIBLE);
                    rvChooseType.setVisibility(View.GONE);

                    projectAdapter.notifyDataSetChanged();
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are set to its minimum size first.
                    topArrow.setBounds(0, 0, topArrow.getMinimumWidth(), topArrow.getMinimumHeight());
                    tvProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvProject.setCompoundDrawables(null, null, topArrow, null);
                }
                break;
            case R.id.ll_choose:
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                break;
            case R.id.tv_type:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseProject.setVisibility(View.GONE);
                    rvChooseType.setVisibility(View.VISIBLE);

                    typeAdapter.notifyDataSetChanged();
                    topArrow.setBounds(0, 0, topArrow.getMinimumWidth(), topArrow.getMinimumHeight());
                    tvType.setTextColor(getResources().getColor(R.color.colorPrimary));

                    tvType.setCompoundDrawables(null, null, topArrow, null);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open overlay and leaves the screen only when the overlay is hidden.
        if (llChoose.isShown()) {
            llChoose.setVisibility(View.GONE);
            resetFilterArrows();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives both labels the normal colour and a down arrow. The single downArrow drawable is
     * shared by both labels, so they use the same bounds.
     */
    void resetFilterArrows() {
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

        tvProject.setTextColor(getResources().getColor(R.color.text_normal));
        tvProject.setCompoundDrawables(null, null, downArrow, null);
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());

        tvType.setTextColor(getResources().getColor(R.color.text_normal));
        tvType.setCompoundDrawables(null, null, downArrow, null);
    }
}
