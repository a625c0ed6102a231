/*
 * Shows the open bills for one source as a checkable list, keeps a running total of the checked
 * amounts, and sends the chosen bill types on to payment. initData() reads the source identifiers
 * from the launching Intent, wires the adapter and the select-all box, then calls loadBills(),
 * which fetches through RoomModel. The fields totalMoney, allChecked and the adapter's item check
 * flags are shared state: loading, item toggles and the select-all box each recompute them and
 * redraw the total. Confirming builds a comma-separated list of item types, and a pay-success
 * event closes the screen.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.TotalClassBillListAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.TotalClassBillListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

public class TotalClassBillListActivity extends BaseActivity {
    private RoomModel roomModel;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private TotalClassBillListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each load so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<TotalClassBillListBean.TotalClassBillItem> billItems;
    /**
     * Mirrors whether every item is checked; the select-all click toggles it rather than reading
     * the box.
     */
    private boolean allChecked = false;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    /**
     * Sum of the checked items' source money, accumulated with MoneyUtils.add and shown to two
     * decimals.
     */
    private double totalMoney;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once from the Intent in initData(); sourceSn keys the bill request, and all four are
     * forwarded to the follow-on screens.
     */
    private String sourceType, sourceId, feeTypeName, sourceSn;

    @Override
    protected void initData() {
        super.initData();
        // Binding must happen before any view field below is touched, or they are still null.
        ButterKnife.bind(this);
        sourceId = getIntent().getStringExtra("sourceId");
        sourceSn = getIntent().getStringExtra("sourceSn");
        feeTypeName = getIntent().getStringExtra("feeTypeName");
        sourceType = getIntent().getStringExtra("sourceType");
        tvTitle.setText("账单");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("已缴账单");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        billItems = new ArrayList<>();
        adapter = new TotalClassBillListAdapter(this, billItems);
        rvList.setAdapter(adapter);
        adapter.setOnMyItemClickListener(new TotalClassBillListAdapter.BillItemClickListener() {
            @Override
            public void onItemClick(TotalClassBillListBean.TotalClassBillItem item) {
                startActivity(new Intent(TotalClassBillListActivity.this, RoomFeeDetailActivity.class).putExtra("itemType", item.getItemType()).putExtra("feeTypeName", item.getItemTypeName()).putExtra("sourceId", sourceId).putExtra("sourceSn", sourceSn).putExtra("sourceType", sourceType));
            }

            // Recounts from scratch on every toggle. For example, three items with two checked at
            // 10.00 and 5.50 give "¥ 15.50", size 2 ≠ 3, so the select-all box is unchecked. An
            // empty list gives size 0 == 0, which ticks the box.
            @Override
            public void onCheckChanged() {
                totalMoney = 0;
                int size = 0;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    TotalClassBillListBean.TotalClassBillItem item = adapter.getDataList().get(i);
                    if (item.isCheck()) {
                        totalMoney = MoneyUtils.add(totalMoney, item.getSourceMoney());
                        size += 1;
                    }
                }
                adapter.notifyDataSetChanged();
                tvHeji.setText("¥ " + String.format("%.2f", totalMoney));
                allChecked = size == adapter.getDataList().size();
                cbCheck.setChecked(allChecked);
            }
        });

        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                totalMoney = 0;
                // Flips the flag instead of reading the box's state, then forces every item to
                // that value; the total is rebuilt only when selecting all, so unchecking leaves
                // it at 0.
                allChecked = !allChecked;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (allChecked) {
                        totalMoney = MoneyUtils.add(totalMoney, adapter.getDataList().get(i).getSourceMoney());
                    }
                    adapter.getDataList().get(i).setCheck(allChecked);
                }
                adapter.notifyDataSetChanged();
                cbCheck.setChecked(allChecked);
                tvHeji.setText("¥ " + String.format("%.2f", totalMoney));
            }
        });

        loadBills();
    }


    /**
     * Creates RoomModel lazily, so a retry from the empty view reuses the same instance; the wait
     * dialog is hidden on both the success and the failure path.
     */
    void loadBills() {
        if (roomModel == null)
            roomModel = new RoomModel();
        showWaitDialog();
        roomModel.getTotalClassBillList(this, sourceSn, new LoadCallback<TotalClassBillListBean>() {
            @Override
            public void loadSuccess(TotalClassBillListBean bean) {
                hideWaitDialog();
                // A null or empty result shows the empty view, and the list and total from any
                // earlier load stay as they were.
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    rlEmptyContent.setVisibility(View.GONE);
                    totalMoney = 0;
                    for (TotalClassBillListBean.TotalClassBillItem itemBeen : bean.getResult()) {
                        // Freshly loaded bills all start checked, so the total begins as the sum
                        // of every item and the select-all box is set to match.
                        itemBeen.setCheck(true);
                        totalMoney = MoneyUtils.add(totalMoney, itemBeen.getSourceMoney());
                    }
                    billItems.clear();
                    billItems.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    tvHeji.setText("¥ " + String.format("%.2f", totalMoney));
                    allChecked = true;
                    cbCheck.setChecked(allChecked);
                } else {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                rlEmptyContent.setVisibility(View.VISIBLE);
                ToastUtils.showToast(msg);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_class_bill_list;
    }


    /**
     * One handler serves four ids wired by the binding class; tapping the empty view retries the
     * load.
     */
    @OnClick({R.id.rl_empty_content, R.id.tv_left, R.id.tv_ok, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                loadBills();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ok:
                // code stays null until a qualifying item is found, so TextUtils.isEmpty below
                // catches "nothing selected".
                String code = null;
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // An item counts only if it is checked and its source count is positive; a
                    // checked item with count 0 still adds to totalMoney but not to code.
                    if (adapter.getDataList().get(i).isCheck() && adapter.getDataList().get(i).getSourceCount() > 0) {
                        if (code == null) {
                            code = new String();
                        }
                        code += adapter.getDataList().get(i).getItemType() + ",";
                    }
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请选择账单");
                } else {
                    if (totalMoney > 0) {
                        // Drops the trailing comma left by the loop, e.g. types "A" and "B" give
                        // "A,B," and then "A,B".
                        code = code.substring(0, code.lastIndexOf(","));

                        // The fixed "8111" is passed as feeType, and the total is sent as a
                        // two-decimal string, not a number.
                        startActivity(new Intent(this, RoomFeeChoosePayWayActivity.class).putExtra("feeType", "8111").putExtra("sourceId", sourceId).putExtra("sourceSn", sourceSn).putExtra("sourceType", sourceType).putExtra("feeTypeName", feeTypeName).putExtra("itemType", code).putExtra("money", String.format("%.2f", totalMoney)));
                    } else {
                        ToastUtils.showToast("待缴金额为0,不可收款");
                    }
                }


                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RoomFeeHistoryActivity.class).putExtra("sourceId", sourceId).putExtra("sourceSn", sourceSn).putExtra("sourceType", sourceType));
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Closes this screen only when the event's ctrl and message both match the pay-success
        // values; other events go only to the base class.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl) && "PaySuccess".equals(event.getMessage())) {
            TotalClassBillListActivity.this.finish();
        }
    }

}
