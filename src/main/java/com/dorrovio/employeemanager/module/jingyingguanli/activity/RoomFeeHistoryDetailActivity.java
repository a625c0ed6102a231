/*
 * Shows the detail of one paid fee bill, passed in the launching Intent as a serialized list-item
 * bean. initData binds the views first, then reads the bean from the "QueryCloudPayListBean" extra
 * and fills the labels. The item type picks the fee label. For water and electricity it also
 * reveals the meter-reading rows, each value with a unit suffix. Amounts, people and times are
 * copied across as they are, and a non-empty item type name from the bean replaces the label the
 * switch chose.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryCloudPayListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

public class RoomFeeHistoryDetailActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_jiaofeixiangmu)
    TextView tvRoomJiaofeixiangmu;
    @BindView(R.id.tv_room_jiaofeizhouqi)
    TextView tvRoomJiaofeizhouqi;
    @BindView(R.id.tv_room_yingshoujine)
    TextView tvRoomYingshoujine;
    @BindView(R.id.tv_room_jianmianjine)
    TextView tvRoomJianmianjine;
    @BindView(R.id.tv_room_shishoujine)
    TextView tvRoomShishoujine;
    @BindView(R.id.tv_room_jiaokuanren)
    TextView tvRoomJiaokuanren;
    @BindView(R.id.tv_room_shoukuanren)
    TextView tvRoomShoukuanren;
    @BindView(R.id.tv_room_shoukuanshijian)
    TextView tvRoomShoukuanshijian;
    @BindView(R.id.tv_room_shangcidushu)
    TextView tvRoomShangcidushu;
    @BindView(R.id.tv_room_bencidushu)
    TextView tvRoomBencidushu;
    /**
     * These three LinearLayout rows wrap the previous reading, current reading and usage values;
     * initData makes them visible only for water and electricity bills.
     */
    @BindView(R.id.ll_room_shangcidushu)
    LinearLayout llRoomShangcidushu;
    @BindView(R.id.ll_room_bencidushu)
    LinearLayout llRoomBencidushu;
    @BindView(R.id.tv_room_yongliang)
    TextView tvRoomYongliang;
    @BindView(R.id.ll_room_yongliang)
    LinearLayout llRoomYongliang;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_fee_history_detail;
    }

    @Override
    protected void initData() {
        // Binding has to come before any view field is touched; until this call every @BindView
        // field is null.
        ButterKnife.bind(this);
        // The extra must be present and of this bean type, because everything below reads from it
        // without a null check.
        QueryCloudPayListBean.ResultBean.ListBean listBean = (QueryCloudPayListBean.ResultBean.ListBean) getIntent().getSerializableExtra("QueryCloudPayListBean");
        tvTitle.setText("账单详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each fee accepts two codes (a four-digit one and a single-digit one) that map to the
        // same label. Any other code leaves the label text and the reading rows as the layout
        // defines them. A String switch also needs getItemType() to be non-null.
        switch (listBean.getItemType()){
            case "1001":
            case "0":  // 物业费
                tvRoomJiaofeixiangmu.setText("物业费");
                break;
            case "1002":
            case "1":  // 水费
                llRoomShangcidushu.setVisibility(View.VISIBLE);
                llRoomBencidushu.setVisibility(View.VISIBLE);
                llRoomYongliang.setVisibility(View.VISIBLE);
                tvRoomJiaofeixiangmu.setText("水费");
                // The conditional covers the whole concatenation, so an empty reading shows a bare
                // "0" with no unit, while a value such as "12" shows "12吨" (tons).
                tvRoomShangcidushu.setText(TextUtils.isEmpty(listBean.getLastNumber()) ? "0" : listBean.getLastNumber() + "吨");
                tvRoomBencidushu.setText(TextUtils.isEmpty(listBean.getCurrentNumber()) ? "0" : listBean.getCurrentNumber() + "吨");
                tvRoomYongliang.setText(TextUtils.isEmpty(listBean.getTotalNumber()) ? "0" : listBean.getTotalNumber() + "吨");
                break;
            case "1003":
            case "2":  // 电费
                llRoomShangcidushu.setVisibility(View.VISIBLE);
                llRoomBencidushu.setVisibility(View.VISIBLE);
                llRoomYongliang.setVisibility(View.VISIBLE);
                tvRoomJiaofeixiangmu.setText("电费");
                // Same pattern as water but with the 度 (kilowatt-hour) unit: "35" becomes "35度",
                // and an empty reading still gives "0".
                tvRoomShangcidushu.setText(TextUtils.isEmpty(listBean.getLastNumber()) ? "0" : listBean.getLastNumber() + "度");
                tvRoomBencidushu.setText(TextUtils.isEmpty(listBean.getCurrentNumber()) ? "0" : listBean.getCurrentNumber() + "度");
                tvRoomYongliang.setText(TextUtils.isEmpty(listBean.getTotalNumber()) ? "0" : listBean.getTotalNumber() + "度");
                break;
        }

        // These values are shown verbatim, with no formatting and no empty fallback.
        tvRoomJiaofeizhouqi.setText(listBean.getBillingCycle());
        tvRoomYingshoujine.setText(listBean.getReceivableMoney());
        tvRoomJianmianjine.setText(listBean.getDiscountMoney());
        tvRoomShishoujine.setText(listBean.getActualMoney());
        tvRoomJiaokuanren.setText(listBean.getCustomerName());
        tvRoomShoukuanren.setText(listBean.getOperatorName());
        tvRoomShoukuanshijian.setText(listBean.getOperateTime());

        // This runs after the switch so that a supplied name wins; the switch label is only a
        // fallback for when the name is null or empty.
        if (!TextUtils.isEmpty(listBean.getItemTypeName())) {
            tvRoomJiaofeixiangmu.setText(listBean.getItemTypeName());
        }

    }

}
