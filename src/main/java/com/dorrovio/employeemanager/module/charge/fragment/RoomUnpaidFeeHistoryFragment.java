/*
 * Shows a room's unpaid fee bills in a paged pull-to-refresh list, lets the user tick single bills
 * or all of them, keeps a running total of receivable minus discount, and passes the ticked bills
 * and total to the payment screen. The three source values arrive through newInstance's arguments
 * and are read in initView, after which initData builds the list, wires the listeners and starts
 * the first refresh. loadFeeList asks RoomModel for page startPage, guarded by the loading flag
 * and requestSeq, and handleFeeList stops the spinner, resets the selection on page 1, appends
 * rows and advances the page. Views are bound in onCreateView and nulled in onDestroyView, so the
 * async paths check refresh for null.
 */
package com.dorrovio.employeemanager.module.charge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.adapter.RoomUnpaidFeeHistoryAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 房屋未缴费用列表，勾选账单后进入收款
 */
public class RoomUnpaidFeeHistoryFragment extends BaseFragment30 {

    /**
     * Filled by ButterKnife in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_heji)
    TextView tvHeji;

    private Unbinder unbinder;

    private RoomModel roomModel;

    /**
     * Mirrors cbCheck; the select-all click flips this field instead of reading the box, so every
     * path that changes the selection must keep it in step.
     */
    private boolean allChecked = false;

    private String sourceId;
    private String sourceSn;
    private String sourceType;

    /**
     * Sum of receivable minus discount over ticked rows, rebuilt from zero on each tick change.
     * For example, ticked bills of 100.00 less 10.00 and 50.00 less 0 give 140.00.
     */
    private double totalMoney;

    private ArrayList<RoomFeeListBean.ResultBean.ListBean> feeList;
    private RoomUnpaidFeeHistoryAdapter feeAdapter;

    /**
     * Page to request next; while it is 1, the next result replaces the list instead of being
     * appended.
     */
    public int startPage = 1;
    /**
     * True from the moment a request is sent until its success or failure callback runs.
     */
    public boolean loading = false;
    /**
     * Bumped for each request; a callback whose captured value no longer matches belongs to a
     * superseded request and is ignored.
     */
    private int requestSeq;


    /**
     * Keeping the values in the arguments bundle lets them survive re-creation of the fragment;
     * initView reads them back.
     */
    public static RoomUnpaidFeeHistoryFragment newInstance(String sourceId, String sourceSn, String sourceType) {
        Bundle args = new Bundle();
        args.putString("sourceId", sourceId);
        args.putString("sourceSn", sourceSn);
        args.putString("sourceType", sourceType);
        RoomUnpaidFeeHistoryFragment fragment = new RoomUnpaidFeeHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_30_room_unpaid_fee_history;
    }

    @Override
    protected void initView(View mRoot) {
        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        sourceId = getArguments().getString("sourceId");
        sourceSn = getArguments().getString("sourceSn");
        sourceType = getArguments().getString("sourceType");
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        feeList = new ArrayList<>();
        feeAdapter = new RoomUnpaidFeeHistoryAdapter(getActivity(), feeList);
        recyclerView.setAdapter(feeAdapter);

        // Load-more starts off; handleFeeList enables it once a full page has arrived.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Going back to page 1 makes handleFeeList replace the list and clear the
                // selection and total instead of appending. A running load-more is dropped.
                if (loading && startPage != 1) {
                    refreshLayout.finishLoadmore();
                }
                startPage = 1;
                loading = false;
                loadFeeList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadFeeList();
            }
        });

        // Fires onRefresh, which loads page 1.
        refresh.startRefresh();

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RoomFeeListBean.ResultBean.ListBean> chooseList = new ArrayList<>();
                // Collects the ticked rows from the adapter's data list in list order.
                for (int i = 0; i < feeAdapter.getItemCount(); i++) {
                    if (feeAdapter.getDataList().get(i).isCheck()) {
                        chooseList.add(feeAdapter.getDataList().get(i));
                    }
                }
                if (chooseList.size() == 0) {
                    ToastUtils.showToast("请选择账单");
                } else {
                    // A selection whose total is zero or below is refused with a toast; otherwise
                    // the amount is sent with two decimals, e.g. 140.0 becomes "140.00".
                    if (totalMoney > 0) {
                        startActivity(new Intent(getActivity(), RoomFeeChoosePayWayActivity.class)
                                .putExtra("sourceId", sourceId)
                                .putExtra("sourceSn", sourceSn)
                                .putExtra("sourceType", sourceType)
                                .putExtra("feeType", "9112")
                                .putExtra("feeTypeName", "其他")
                                .putExtra("chooseList", chooseList)
                                .putExtra("money", String.format("%.2f", totalMoney)));
                    } else {
                        ToastUtils.showToast("待缴金额为0,不可收款");
                    }
                }
            }

        });

        feeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The total is rebuilt over all rows rather than adjusted by the toggled row
                // alone.
                totalMoney = 0;
                feeAdapter.getDataList().get(position).setCheck(!feeAdapter.getDataList().get(position).isCheck());

                int x = 0;
                for (RoomFeeListBean.ResultBean.ListBean bean : feeAdapter.getDataList()) {
                    if (bean.isCheck()) {
                        totalMoney = MoneyUtils.add(totalMoney, MoneyUtils.subtract(bean.getReceivableMoney(), bean.getDiscountMoney()));
                        x++;
                    }
                }
                feeAdapter.notifyDataSetChanged();
                tvHeji.setText("¥ " + String.format("%.2f", totalMoney));

                // x counts ticked rows, so the select-all box shows ticked only when every loaded
                // row is ticked.
                allChecked = x == feeAdapter.getDataList().size();
                cbCheck.setChecked(allChecked);
            }
        });

        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then applies it to every row: the total becomes the sum of all
                // rows when on and 0 when off.
                totalMoney = 0;
                allChecked = !allChecked;
                for (int i = 0; i < feeAdapter.getItemCount(); i++) {
                    if (allChecked) {
                        totalMoney = MoneyUtils.add(totalMoney, MoneyUtils.subtract(feeAdapter.getDataList().get(i).getReceivableMoney(), feeAdapter.getDataList().get(i).getDiscountMoney()));
                    }
                    feeAdapter.getDataList().get(i).setCheck(allChecked);
                }
                feeAdapter.notifyDataSetChanged();
                cbCheck.setChecked(allChecked);
                tvHeji.setText("¥ " + String.format("%.2f", totalMoney));
            }
        });
    }


    /**
     * Starts a refresh that reloads page 1; the null check covers calls made after the view was
     * destroyed.
     */
    public void finishRefresh() {
        TwinklingRefreshLayout refresh = this.refresh;
        if (refresh != null) {
            refresh.startRefresh();
        }
    }

    public void loadFeeList() {
        // Only one request runs at a time; a refresh supersedes a running one, whose callbacks are
        // then dropped.
        if (loading) {
            return;
        }
        loading = true;
        // Created on the first load and reused afterwards.
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        final int seq = ++requestSeq;
        roomModel.getAccountListPageSize(this, startPage, sourceSn, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                if (seq != requestSeq) {
                    return;
                }
                handleFeeList((RoomFeeListBean) result);
            }

            @Override
            public void loadFailed(String message) {
                if (seq != requestSeq) {
                    return;
                }
                // Cleared before the view check so a later load is not blocked when the view is
                // gone.
                loading = false;
                if (refresh == null) {
                    return;
                }
                // startPage only advances on success, so it still tells whether the failed request
                // was a refresh or a load-more.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 处理缴费历史列表
     */
    private void handleFeeList(RoomFeeListBean feeListBean) {
        // Cleared first so that a later load can run even when the view has already been
        // destroyed.
        loading = false;
        if (refresh == null) {
            return;
        }
        // A fresh first page replaces the list, so the selection, select-all box and total are
        // reset to match.
        if (startPage == 1) {
            refresh.finishRefreshing();
            allChecked = false;
            cbCheck.setChecked(allChecked);
            totalMoney = 0;
            tvHeji.setText("¥ " + String.format("%.2f", totalMoney));
        } else {
            refresh.finishLoadmore();
            // A non-empty extra page adds unticked rows, so select-all can no longer hold.
            if (feeListBean.getResult().getList().size() != 0) {
                allChecked = false;
                cbCheck.setChecked(allChecked);
            }
        }

        // The empty view shows only when the first page is empty; an empty later page keeps the
        // existing rows visible.
        if (startPage == 1 && feeListBean.getResult().getList().size() == 0) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rlEmptyContent.setVisibility(View.GONE);
        }

        if (startPage == 1) {
            feeList.clear();
        }
        feeList.addAll(feeListBean.getResult().getList());
        feeAdapter.notifyDataSetChanged();
        // Advanced only on success, so a failed page is requested again on the next load.
        startPage++;
        // A page of fewer than 10 rows is taken as the last one. With 10 rows, load-more stays on
        // and the next page is requested; with 7, it is turned off.
        if (feeListBean.getResult().getList().size() < 10) {
            refresh.setEnableLoadmore(false);
        } else {
            refresh.setEnableLoadmore(true);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class inflates the layout, so the views exist before initView and
        // initData use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the request callbacks check refresh before touching
        // the UI.
        unbinder.unbind();
    }
}
