/*
 * Lists the unpaid bills the server returns for one asset and fee kind, lets the user tick any of
 * them, and keeps a running total at the bottom. The tap handler flips a bill's check flag, sums
 * every ticked bill again and redraws. pay then collects the same ticked bills and, if the total
 * is positive, opens the pay-way screen. It passes those bills along with the asset's identifiers,
 * taken from this screen's extras.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomFeeDetailListAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * An asset's unpaid bills of one kind: "itemType" from the bill classes, else "feeType" from the
 * room's fee screen ("0" property, "1" water, "2" electricity, "-3" all). A tap ticks a bill; the
 * total is what the ticked bills owe after their discounts, and 收款 hands them to the pay screen.
 */
public class RoomFeeDetailActivity extends BaseActivity {

    /**
     * Each bill's check flag is the selection, read by both the total and pay.
     */
    private final ArrayList<RoomFeeListBean.ResultBean.ListBean> bills = new ArrayList<>();
    private RoomFeeDetailListAdapter adapter;
    /**
     * Recomputed from scratch on every tap, so it always equals the sum over the ticked bills.
     */
    private double totalMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_class_bill_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("feeTypeName"));
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // The layout's select-all box is hidden; bills are ticked one at a time.
        findViewById(R.id.cb_check).setVisibility(View.GONE);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomFeeDetailListAdapter(this, bills);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            bills.get(position).setCheck(!bills.get(position).isCheck());
            // Summing every ticked bill again, instead of adjusting by the tapped one, keeps the
            // total right however many taps come.
            totalMoney = 0;
            for (RoomFeeListBean.ResultBean.ListBean bill : bills) {
                if (bill.isCheck()) {
                    totalMoney = MoneyUtils.add(totalMoney, MoneyUtils.subtract(bill.getReceivableMoney(), bill.getDiscountMoney()));
                }
            }
            adapter.notifyDataSetChanged();
            ((TextView) findViewById(R.id.tv_heji)).setText("¥ " + String.format("%.2f", totalMoney));
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> pay());
        String itemType = getIntent().getStringExtra("itemType");
        showWaitDialog();
        // itemType wins when present, else feeType names the kind; sourceSn picks the asset.
        new RoomModel().getAccountList(this, itemType != null ? itemType : getIntent().getStringExtra("feeType"),
                getIntent().getStringExtra("sourceSn"), new LoadCallback<RoomFeeListBean>() {
                    @Override
                    public void loadSuccess(RoomFeeListBean data) {
                        hideWaitDialog();
                        // Appended; the load runs once, from initData.
                        bills.addAll(data.getResult().getList());
                        adapter.notifyDataSetChanged();
                        // The empty view appears only after a successful load that returns no
                        // bills.
                        findViewById(R.id.rl_empty_content).setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }
                });
    }

    void pay() {
        ArrayList<RoomFeeListBean.ResultBean.ListBean> chooseList = new ArrayList<>();
        for (RoomFeeListBean.ResultBean.ListBean bill : bills) {
            if (bill.isCheck()) {
                chooseList.add(bill);
            }
        }
        if (chooseList.isEmpty()) {
            ToastUtils.showToast("请选择账单");
        } else if (totalMoney <= 0) {
            ToastUtils.showToast("待缴金额为0,不可收款");
        } else {
            // money is the total as two-decimal text, so 140.5 becomes 140.50; feeType is always
            // 9112 here, whatever kind this screen shows.
            startActivity(new Intent(this, RoomFeeChoosePayWayActivity.class)
                    .putExtra("sourceId", getIntent().getStringExtra("sourceId"))
                    .putExtra("sourceSn", getIntent().getStringExtra("sourceSn"))
                    .putExtra("sourceType", getIntent().getStringExtra("sourceType"))
                    .putExtra("feeType", "9112")
                    .putExtra("feeTypeName", getIntent().getStringExtra("feeTypeName"))
                    .putExtra("chooseList", chooseList)
                    .putExtra("money", String.format("%.2f", totalMoney)));
        }
    }
}
