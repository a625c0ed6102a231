package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqRepairListActivity;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqRepairListAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EquipWorkorderBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EqRepairListFragment extends BaseFragment {
    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_select_current_page)
    TextView tvSelectCurrentPage;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    @BindView(R.id.batch_operation_btn)
    TextView batchOperatioBtn;
    private EqModel eqModel;
    Unbinder unbinder;
    private EqRepairListAdapter adapter;
    /**
     * Same instance the adapter was built with, so every add, clear or checked-flag change here
     * must be followed by adapter.notifyDataSetChanged() to show on screen.
     */
    private ArrayList<EquipWorkorderBean.ResultBean.ListBean> workorderList;
    /**
     * Next page number to request: onRefresh resets it to 1 and each successful loadPage
     * increments it, so onLoadMore always asks for the page after the last one loaded.
     */
    private int pageIndex;
    private String repairType;
    private boolean batchMode;
    private Drawable uncheckedDrawable;
    private Drawable checkedDrawable;

    /**
     * The argument key must match the one initData reads, and the fragment must be created here,
     * because initData dereferences getArguments() without a null check.
     */
    public static EqRepairListFragment newInstance(String eqRepairType) {
        Bundle args = new Bundle();
        args.putString("eqRepairType", eqRepairType);
        EqRepairListFragment fragment = new EqRepairListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_252_eq_repair_list, null);
        // The returned Unbinder is released in onDestroyView, after which the bound view fields
        // are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The guard keeps a second initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eqModel = new EqModel();
        repairType = getArguments().getString("eqRepairType");
        //只有待办tab页才有批量选择按钮
        batchOperatioBtn.setVisibility(repairType.equals("todo") ? View.VISIBLE : View.GONE);
        rvEqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        LoadingView loadingView = new LoadingView(getActivity());
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(loadingView);
        // Refresh empties the list and starts again from page 1; load-more reuses pageIndex, which
        // already points past the last loaded page.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh.finishRefreshing();
                workorderList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                loadPage(pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                loadPage(pageIndex);
            }
        });

        // Created before startRefresh because the refresh callbacks dereference both the list and
        // the adapter.
        workorderList = new ArrayList<>();
        adapter = new EqRepairListAdapter(getContext(), workorderList);
        rvEqList.setAdapter(adapter);
        // Triggers onRefresh, so the first page is fetched through the same path as a manual pull.
        refresh.startRefresh();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //批量选择详情页忽略跳转
                if (batchMode && "todo".equals(repairType)) {
                    // Only orders with status "2" can be toggled; taps on any other status only
                    // show a toast and leave the selection unchanged.
                    if (workorderList.get(position).getWorkorderStatus().equals("2")) {
                        //只有待处理状态的工单可以切换选中状态
                        workorderList.get(position).setChecked(!workorderList.get(position).isChecked());
                        adapter.notifyDataSetChanged();
                        //选中数等于本页可选工单数时视为本页全选
                        if (adapter.getCheckedItems().size() == adapter.getItemCount() - adapter.getUnfinishedItems().size()) {
                            tvSelectCurrentPage.setCompoundDrawables(checkedDrawable, null, null, null);
                            currentPageChecked = true;
                            tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.orange));
                            tvSelectAll.setCompoundDrawables(uncheckedDrawable, null, null, null);
                            allChecked = false;
                        } else {
                            tvSelectCurrentPage.setCompoundDrawables(uncheckedDrawable, null, null, null);
                            currentPageChecked = false;
                            tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.text_normal));
                            tvSelectCurrentPage.setText("本页选择");
                            tvSelectAll.setCompoundDrawables(uncheckedDrawable, null, null, null);
                            allChecked = false;
                        }
                        // Once allChecked is false (as both branches above leave it), the label
                        // shows the running count whenever at least one order is checked.
                        if (adapter.getCheckedItems().size() > 0 && !allChecked) {
                            tvSelectCurrentPage.setText("已选中：" + adapter.getCheckedItems().size() + "条");
                        } else {
                            tvSelectCurrentPage.setText("本页选择");
                        }
                    } else {
                        ToastUtils.showToast("请选择待处理工单");
                    }
                } else {
                    RepairDetailActivity.start(getActivity(), workorderList.get(position).getWorkorderCode());
                }
            }
        });

        // setCompoundDrawables draws using the drawable's own bounds, so these must be set before
        // either drawable is attached to a label.
        uncheckedDrawable = getResources().getDrawable(R.drawable.image_checkbox_unckeck);
        checkedDrawable = getResources().getDrawable(R.drawable.image_checkbox_check);
        uncheckedDrawable.setBounds(0, 0, uncheckedDrawable.getMinimumWidth(), uncheckedDrawable.getMinimumHeight());
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());

        // Toggling the page selection clears select-all, then applies the new flag to every loaded
        // order whatever its status, so the count shown can include orders a tap could not select.
        tvSelectCurrentPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectAll.setCompoundDrawables(uncheckedDrawable, null, null, null);
                allChecked = false;
                currentPageChecked = !currentPageChecked;
                for (EquipWorkorderBean.ResultBean.ListBean bean : workorderList) {
                    bean.setChecked(currentPageChecked);
                }
                adapter.notifyDataSetChanged();
                if (currentPageChecked) {
                    tvSelectCurrentPage.setCompoundDrawables(checkedDrawable, null, null, null);
                    tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.orange));
                    tvSelectCurrentPage.setText("已选中：" + adapter.getCheckedItems().size() + "条");
                } else {
                    tvSelectCurrentPage.setCompoundDrawables(uncheckedDrawable, null, null, null);
                    tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.text_normal));
                    tvSelectCurrentPage.setText("本页选择");
                }
            }
        });

        // Select-all clears the page selection and marks every loaded order; loadPage then checks
        // each later page too while allChecked stays true.
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelectCurrentPage.setCompoundDrawables(uncheckedDrawable, null, null, null);
                currentPageChecked = false;
                tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.text_normal));
                tvSelectCurrentPage.setText("本页选择");
                if (allChecked) {
                    allChecked = false;
                    tvSelectAll.setCompoundDrawables(uncheckedDrawable, null, null, null);
                } else {
                    allChecked = true;
                    tvSelectAll.setCompoundDrawables(checkedDrawable, null, null, null);
                }
                for (EquipWorkorderBean.ResultBean.ListBean bean : workorderList) {
                    bean.setChecked(allChecked);
                }
                adapter.notifyDataSetChanged();


            }
        });
        tvCommit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Submitting with nothing checked only shows a toast; no request is sent.
                if (adapter.getCheckedItems().size() <= 0) {
                    ToastUtils.showToast("请选择要提交的工单");
                    return;
                }
                submitSelected();
            }
        });


        batchOperatioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering batch mode with an empty list flips the flag back and returns before
                // setEditMode, so the adapter never enters edit mode with nothing to show.
                batchMode = !batchMode;
                if (batchMode) {
                    if (adapter.getItemCount() <= 0) {
                        ToastUtils.showToast("暂无待办工单");
                        batchOperatioBtn.setText("批量\n选择");
                        batchMode = false;
                        return;
                    } else {
                        batchOperatioBtn.setText("取消\n选择");
                        llSelect.setVisibility(View.VISIBLE);
                        tvSelectAll.setCompoundDrawables(uncheckedDrawable, null, null, null);
                        allChecked = false;
                        tvSelectCurrentPage.setCompoundDrawables(uncheckedDrawable, null, null, null);
                        currentPageChecked = false;
                        tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.text_normal));
                        tvSelectCurrentPage.setText("本页选择");
                    }
                } else {
                    // Leaving batch mode hides the selection bar and unchecks every loaded order,
                    // so stale selections are not submitted later.
                    llSelect.setVisibility(View.GONE);
                    for (EquipWorkorderBean.ResultBean.ListBean bean : workorderList) {
                        bean.setChecked(false);
                    }
                    batchOperatioBtn.setText("批量\n选择");
                }
                adapter.setEditMode(batchMode);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Every handler that sets one of these flags clears the other, so at most one is true;
     * loadPage and submitSelected both read them.
     */
    boolean currentPageChecked = false;
    boolean allChecked = false;

    /**
     * Joins the checked orders' codes with ';', e.g. codes A1 and B2 give "A1;B2", and sends them
     * with acceptType "2" only when select-all is on, otherwise "1".
     */
    public void submitSelected() {
        showLoading("正在提交...");
        StringBuffer parms = new StringBuffer();
        for (EquipWorkorderBean.ResultBean.ListBean bean : adapter.getCheckedItems()) {
            parms.append(bean.getWorkorderCode() + ";");
        }
        // Drops the separator added after the last code; with no checked orders the string stays
        // empty.
        if (parms.toString().endsWith(";")) {
            parms.deleteCharAt(parms.length() - 1);
        }
        String acceptType = "1";
        if (currentPageChecked && !allChecked) {
            acceptType = "1";
        } else if (!currentPageChecked && allChecked) {
            acceptType = "2";
        } else if (!currentPageChecked && !allChecked) {
            acceptType = "1";
        }
        eqModel.bulkAcceptance(this, parms.toString(), acceptType, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean responseBean) {
                dismissLoading();
                ToastUtils.showToast(responseBean.getMsg());
                ((EqRepairListActivity) getActivity()).tvRight.setText("批量选择");
                EventBus.getDefault().post(new MessageEvent(false, "EqRepairListActivityChangeTodoCheckMode"));
                // Reloading from page 1 replaces the submitted orders with the server's current
                // list.
                refresh.startRefresh();
            }

            @Override
            public void loadFailed(String errorMsg) {
                dismissLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Delivered on the main thread, so views can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String ctrl = event.ctrl;
        if ("RepairDetailActivity".equals(ctrl) || "RepairOperateActivity".equals(ctrl)) {
            // The local name shadows the refresh view field, which is why the view is reached
            // through this.refresh below; the cast assumes these senders always post a String
            // message.
            String refresh = (String) event.getMessage();
            if (refresh.equals("refreshActivity")) {
                // The view field is null once onDestroyView has unbound it, while this subscriber
                // stays registered until onDestroy.
                if (this.refresh != null) {
                    this.refresh.startRefresh();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The parameter shadows the pageIndex field; only the field is advanced after a successful
     * load.
     */
    public void loadPage(int pageIndex) {
        eqModel.getEquipWorkorder(this, pageIndex, repairType, new LoadCallback<EquipWorkorderBean>() {

            @Override
            public void loadSuccess(EquipWorkorderBean bean) {
                // On the last page, load-more and automatic load-more are turned off so no request
                // is made past the end.
                refresh.setEnableLoadmore(!bean.getResult().isIsLastPage());
                refresh.setAutoLoadMore(!bean.getResult().isIsLastPage());

                // Carries an active page or select-all state onto the newly fetched orders so the
                // selection covers them as well.
                if (currentPageChecked || allChecked) {
                    for (EquipWorkorderBean.ResultBean.ListBean listBean : bean.getResult().getList()) {
                        listBean.setChecked(true);
                    }
                }

                workorderList.addAll(bean.getResult().getList());
                adapter.notifyDataSetChanged();

                // The empty placeholder depends on the total loaded count, so it only shows when
                // the very first page comes back empty.
                if (adapter.getItemCount() <= 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
                // Qualified to reach the field rather than the shadowing parameter; a failed load
                // leaves it unchanged, so the next load-more retries the same page.
                EqRepairListFragment.this.pageIndex++;

                // Refreshes the selected count after newly checked orders were appended.
                if (currentPageChecked) {
                    tvSelectCurrentPage.setTextColor(getResources().getColor(R.color.orange));
                    tvSelectCurrentPage.setText("已选中：" + adapter.getCheckedItems().size() + "条");
                }

            }

            @Override
            public void loadFailed(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; code that can run later, such as the EventBus handler,
        // must check for null.
        unbinder.unbind();
    }
}
