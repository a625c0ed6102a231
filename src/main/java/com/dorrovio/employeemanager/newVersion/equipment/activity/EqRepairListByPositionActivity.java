/*
 * Shows a paged, pull-to-refresh list of equipment work orders for one position, narrowed by a
 * repair-type filter and a status filter chosen from a drop-down panel. initData binds the views,
 * reads the position and organisation from the intent, wires the refresh layout and fills both
 * filter lists from the model. Every filter choice or refresh event restarts the list through the
 * refresh layout, while load-more appends the next page. pageNo, listGeneration, typeCode and
 * statusCode are shared between the listeners and loadWorkOrders, which reads them when it sends
 * each request. An EventBus subscription refreshes the list when the detail or operate screens
 * report a change.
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
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqListChooseTypeAdapter;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqRepairListAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EquipWorkorderBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备工单列表
 */
public class EqRepairListByPositionActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.v_divide)
    View vDivide;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_filter)
    LinearLayout rlFilter;
    @BindView(R.id.rv_eq_order_list)
    RecyclerView rvEqOrderList;
    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_choose_type)
    RecyclerView rvChooseType;
    @BindView(R.id.rv_choose_status)
    RecyclerView rvChooseStatus;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;

    private EqModel model;
    private EqListChooseTypeAdapter typeChooseAdapter;
    private EqListChooseTypeAdapter statusChooseAdapter;
    private EqRepairListAdapter repairAdapter;

    /**
     * Position taken from the intent. It serves both as the screen title and as a query parameter,
     * and it stays null when the extra is absent, in which case the query receives null.
     */
    private String position;
    private String orgId;
    /**
     * Page to request next. onRefresh sets it to 1 and each successful page increments it, so
     * after a refresh and one reply it is 2 and the next load-more asks for page 2.
     */
    private int pageNo;
    /**
     * Advanced on every refresh so that replies to requests sent before it are ignored.
     */
    private int listGeneration;

    /**
     * Codes of the selected filters, sent with every list request. They start empty, which matches
     * the code of the leading entry added to each filter list.
     */
    private String typeCode ="";
    private String statusCode ="";
    private Drawable topArrow;
    private Drawable downArrow;

    /**
     * Backing list for repairAdapter. It is cleared and appended to in place, and the adapter is
     * notified after each change.
     */
    private ArrayList<EquipWorkorderBean.ResultBean.ListBean> workOrderList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_270_eq_repair_list_by_position;
    }

    @Override
    protected void initData() {
        // EventBus throws when a subscriber registers twice, so this check keeps a repeated
        // initData from failing. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Views must be bound before anything below touches them, starting with tvTitle.
        ButterKnife.bind(this);
        if(getIntent().hasExtra("getListFromPosition")){
            position = getIntent().getStringExtra("getListFromPosition");
            tvTitle.setText(position);
        }else{
            tvTitle.setText("设备工单");
        }
        if(getIntent().hasExtra("getListFromPositionOrgId")){
            orgId = getIntent().getStringExtra("getListFromPositionOrgId");
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        model = new EqModel();
        rvEqOrderList.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The header is dismissed at once rather than when the reply arrives. The rows are
                // cleared here so that the first page replaces the old rows instead of extending
                // them.
                refresh.finishRefreshing();
                workOrderList.clear();
                repairAdapter.notifyDataSetChanged();
                pageNo = 1;
                // The generation is bumped before the request is sent, so any reply still in
                // flight from an earlier filter or page compares unequal in loadWorkOrders and is
                // dropped.
                listGeneration++;
                loadWorkOrders();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more leaves pageNo and listGeneration unchanged, so its reply appends the
                // next page to the current rows.
                refresh.finishLoadmore();
                loadWorkOrders();
            }
        });
        //设置数据
        workOrderList = new ArrayList<>();
        // The refresh listener above uses workOrderList and repairAdapter, so both are created
        // before refresh.startRefresh() is called.
        repairAdapter = new EqRepairListAdapter(getBaseContext(), workOrderList);
        repairAdapter.setHideOrderType(true);
        rvEqOrderList.setAdapter(repairAdapter);
        // Starts the first load through the refresh listener. The filter codes still hold their
        // initial empty values at this point.
        refresh.startRefresh();

        repairAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // The parameter position is the adapter row and indexes workOrderList. It shadows
               // the activity's position field.
               RepairDetailActivity.start(EqRepairListByPositionActivity.this, workOrderList.get(position).getWorkorderCode());
            }
        });

        // 类型
        rvChooseType.setLayoutManager(new LinearLayoutManager(this));
        // Filled asynchronously by the repair-category query; until that query returns, the type
        // panel is empty.
        final ArrayList<EqTypeListBean.ResultBean> typeList = new ArrayList<>();
        typeChooseAdapter = new EqListChooseTypeAdapter(getBaseContext(), typeList, "orderByPosition_type");
        rvChooseType.setAdapter(typeChooseAdapter);


        model.queryEquipWorkorderRepairCate(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                fillRepairCates((EqTypeListBean) data);
            }

            private void fillRepairCates(EqTypeListBean data) {
                // A leading entry labelled as the column heading, carrying an empty code, is
                // inserted and preselected. Choosing it sets typeCode back to its starting value.
                EqTypeListBean.ResultBean groupAll = new EqTypeListBean.ResultBean();
                groupAll.setRepairCateName("工单类型");
                groupAll.setRepairCateCode("");
                groupAll.setSelected(true);
                data.getResult().add(0, groupAll);
                typeList.addAll(data.getResult());
                typeChooseAdapter.notifyDataSetChanged();

                ViewGroup.LayoutParams layoutParams = rvChooseType.getLayoutParams();
                // Panel height is 50dp per entry up to four entries, then capped at 225dp. For
                // example, 3 entries give 150dp, while 6 entries get 225dp and scroll.
                if (typeList.size() > 4 ) {
                    layoutParams.height = DensityUtil.dp2px(EqRepairListByPositionActivity.this, 225.0F);
                } else {
                    layoutParams.height = DensityUtil.dp2px(EqRepairListByPositionActivity.this, typeList.size() * 50);
                }
                rvChooseType.setLayoutParams(layoutParams);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });

        typeChooseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only one entry stays selected: every flag is cleared before the tapped entry's
                // flag is set.
                for (int j = 0; j < typeList.size(); j++) {
                    typeList.get(j).setSelected(false);
                }
                typeList.get(position).setSelected(true);
                tvType.setText(typeList.get(position).getRepairCateName());
                //关闭选择并修改
                llChoose.setVisibility(View.GONE);
                // Closing the panel also restores both labels' normal colour and down arrow.
                resetFilterArrows();
                // 设置类型code
                typeCode = typeList.get(position).getRepairCateCode();
                // typeCode is assigned before refresh.startRefresh(); loadWorkOrders reads it when building
                // the query.
                refresh.startRefresh();
            }
        });

        // 状态
        rvChooseStatus.setLayoutManager(new LinearLayoutManager(this));
        // Status entries use the same bean class as the type list, but read its status name and
        // code fields instead of the repair-category ones.
        final ArrayList<EqTypeListBean.ResultBean> statusList = new ArrayList<>();
        statusChooseAdapter = new EqListChooseTypeAdapter(getBaseContext(), statusList, "orderByPosition_status");
        rvChooseStatus.setAdapter(statusChooseAdapter);


        model.queryEquipWorkorderStatus(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                fillStatuses((EqTypeListBean) data);
            }

            private void fillStatuses(EqTypeListBean data) {
                // Same leading heading entry as the type list, built from the status fields.
                // Picking it puts statusCode back to its starting value.
                EqTypeListBean.ResultBean groupAll = new EqTypeListBean.ResultBean();
                groupAll.setStatusName("工单状态");
                groupAll.setStatusCode("");
                groupAll.setSelected(true);
                data.getResult().add(0, groupAll);
                statusList.addAll(data.getResult());
                statusChooseAdapter.notifyDataSetChanged();

                ViewGroup.LayoutParams layoutParams = rvChooseStatus.getLayoutParams();
                // Same height rule as the type panel: 50dp per entry, capped at 225dp above four
                // entries.
                if (statusList.size() > 4 ) {
                    layoutParams.height = DensityUtil.dp2px(EqRepairListByPositionActivity.this, 225.0F);
                } else {
                    layoutParams.height = DensityUtil.dp2px(EqRepairListByPositionActivity.this, statusList .size() * 50);
                }
                rvChooseStatus.setLayoutParams(layoutParams);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });

        statusChooseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int j = 0; j < statusList.size(); j++) {
                    statusList.get(j).setSelected(false);
                }
                statusList.get(position).setSelected(true);
                tvStatus.setText(statusList.get(position).getStatusName());
                //关闭选择并修改
                llChoose.setVisibility(View.GONE);
                resetFilterArrows();
                // 设置状态code
                statusCode = statusList.get(position).getStatusCode();
                // statusCode is set before refresh.startRefresh(), as with the type filter.
                refresh.startRefresh();
            }
        });

        // 上下图标
        topArrow = getResources().getDrawable(R.drawable.icon_top_arrow);
        // The arrows are loaded last. They are used only from click and back handlers, which run
        // after initData has returned.
        downArrow = getResources().getDrawable(R.drawable.icon_down_arrow);
    }

    /**
     * Puts both filter labels back to the normal colour with the down arrow. setCompoundDrawables
     * draws with the drawable's current bounds, so the bounds are set to its minimum size first. A
     * single downArrow instance is shared by both labels.
     */
    void resetFilterArrows() {
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        tvType.setTextColor(getResources().getColor(R.color.text_normal));
        tvType.setCompoundDrawables(null, null, downArrow, null);


        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        tvStatus.setTextColor(getResources().getColor(R.color.text_normal));
        tvStatus.setCompoundDrawables(null, null, downArrow, null);
    }


    /**
     * Tapping either label toggles the shared panel. If the panel is showing, either label closes
     * it, whichever list is visible. Otherwise the panel opens showing only that label's list, and
     * the label is highlighted with the up arrow. Tapping llChoose itself closes the panel.
     */
    @OnClick({R.id.tv_type, R.id.tv_status, R.id.ll_choose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // isShown is true only when llChoose and every ancestor are visible.
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseType.setVisibility(View.VISIBLE);
                    rvChooseStatus.setVisibility(View.GONE);

                    typeChooseAdapter.notifyDataSetChanged();

                    topArrow.setBounds(0, 0, topArrow.getMinimumWidth(), topArrow.getMinimumHeight());
                    tvType.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvType.setCompoundDrawables(null, null, topArrow, null);
                }
                break;
            case R.id.tv_status:
                if (llChoose.isShown()) {
                    llChoose.setVisibility(View.GONE);
                    resetFilterArrows();
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    rvChooseType.setVisibility(View.GONE);
                    rvChooseStatus.setVisibility(View.VISIBLE);
                    statusChooseAdapter.notifyDataSetChanged();

                    topArrow.setBounds(0, 0, topArrow.getMinimumWidth(), topArrow.getMinimumHeight());
                    tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvStatus.setCompoundDrawables(null, null, topArrow, null);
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
        // Back first closes an open filter panel, and only leaves the screen when the panel is
        // already hidden.
        if (llChoose.isShown()) {
            llChoose.setVisibility(View.GONE);
            resetFilterArrows();
        } else {
            super.onBackPressed();
        }
    }


    public void loadWorkOrders() {
        // The generation at send time is captured so the reply can tell whether a refresh has
        // happened since.
        final int generation = listGeneration;
        model.queryEquipWorkorderList(this, pageNo, orgId, position, statusCode, typeCode, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                if (generation != listGeneration) {
                    return;
                }
                fillWorkOrders((EquipWorkorderBean) data);
            }

            private void fillWorkOrders(EquipWorkorderBean data) {
                // On the last page, both manual and automatic load-more are switched off. A later
                // reply that is not the last page switches them back on.
                refresh.setEnableLoadmore(data.getResult().isIsLastPage() ? false : true);
                refresh.setAutoLoadMore(data.getResult().isIsLastPage() ? false : true);
                workOrderList.addAll(data.getResult().getWorkOrderList());
                repairAdapter.notifyDataSetChanged();
                // pageNo advances only on success, so a failed page is requested again on the next
                // load-more.
                pageNo++;
                // The empty view follows the adapter's count after appending, so it shows whenever
                // the accumulated list is still empty.
                if (repairAdapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String msg) {
                // Failures skip the generation check and leave pageNo and the rows unchanged.
                ToastUtils.showToast(msg);
            }
        });
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A message of refreshActivity from either the detail screen or the operate screen
        // restarts the list. For these two ctrl values the message must be a String, or the cast
        // throws.
        String ctrl = messageEvent.ctrl;
        if ("RepairDetailActivity".equals(ctrl)) {
            if (((String) messageEvent.getMessage()).equals("refreshActivity")) {
                refresh.startRefresh();
            }
        } else if ("RepairOperateActivity".equals(ctrl)) {
            if (((String) messageEvent.getMessage()).equals("refreshActivity")) {
                refresh.startRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData so events stop reaching a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
