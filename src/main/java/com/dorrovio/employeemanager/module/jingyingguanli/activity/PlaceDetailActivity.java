/*
 * Shows the details of one place, identified by the "placeId" intent extra. initData binds the
 * views, styles the status label and starts loadPlaceDetail, which fetches the record through
 * RoomModel and hands the result to showPlaceDetail. The result is also kept in placeDetail, and
 * the bill row's click handler reads it to build its intent, so that row does nothing until a load
 * has succeeded. onMessageEvent reloads the whole screen when a payment-success event or an event
 * with ctrl "CarportDetailEditActivity" arrives.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PlaceDetailRspBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class PlaceDetailActivity extends BaseActivity {

    /**
     * Last successfully loaded result; null until the first loadSuccess, then replaced on every
     * reload.
     */
    PlaceDetailRspBean.ResultBean placeDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_place_status)
    TextView tvPlaceStatus;
    @BindView(R.id.tv_place_partname)
    TextView tvPlacePartname;
    @BindView(R.id.tv_place_number)
    TextView tvPlaceNumber;
    @BindView(R.id.tv_place_jianzhumianji)
    TextView tvPlaceJianzhumianji;
    @BindView(R.id.tv_place_jifeimianji)
    TextView tvPlaceJifeimianji;
    @BindView(R.id.tv_qyms)
    TextView tvQyms;
    @BindView(R.id.tv_yz_username)
    TextView tvYzUsername;
    @BindView(R.id.tv_yz_phone)
    TextView tvYzPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_room_zhangdanxinxi)
    TextView tvRoomZhangdanxinxi;
    /**
     * Read from the intent in initData and sent unchanged with every detail request.
     */
    private String placeId;
    /**
     * Created on the first load and reused by every later reload.
     */
    private RoomModel roomModel;

    @Override
    protected void initData() {
        // Must run first, because every bound view field below is null until binding fills it.
        ButterKnife.bind(this);
        placeId = getIntent().getStringExtra("placeId");
        tvTitle.setText("场地详情");
        // Outlined background for the status label: a 1dp stroke converted to pixels for the
        // screen density, a white fill and a 5px corner radius.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DensityUtil.dp2px(this, 1.0f), Color.parseColor("#FB6921")/*边框粗细及颜色*/);
        drawable.setColor(getResources().getColor(R.color.white));
        drawable.setCornerRadius(5.0f);
        tvPlaceStatus.setBackground(drawable);
        loadPlaceDetail();
    }

    private void loadPlaceDetail() {
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        // The wait dialog opens before the request and is hidden in both callbacks, so either
        // outcome closes it.
        showWaitDialog();
        roomModel.getPlaceDetail(this, placeId, new LoadCallback<PlaceDetailRspBean>() {
            @Override
            public void loadSuccess(PlaceDetailRspBean o) {
                hideWaitDialog();
                // Stored before display so that a later tap on the bill row can read the place
                // number from it.
                placeDetail = o.getResult();
                showPlaceDetail(placeDetail);

            }

            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Copies values from the result's place map into the views; every field is read through
     * getPlaceMap, so the map is expected to be present.
     */
    void showPlaceDetail(PlaceDetailRspBean.ResultBean placeDetailRspBean) {
        tvPlaceName.setText(placeDetailRspBean.getPlaceMap().getPlaceInfo());
        tvPlaceStatus.setText(placeDetailRspBean.getPlaceMap().getPlaceStatusName());
        tvPlacePartname.setText(placeDetailRspBean.getPlaceMap().getPlaceName());
        tvPlaceNumber.setText(placeDetailRspBean.getPlaceMap().getPlaceNo());

        // The ㎡ suffix is added only when the area is non-empty, so a null or empty area shows
        // blank text rather than a bare unit; for example "120" shows as "120㎡".
        tvPlaceJianzhumianji.setText((TextUtils.isEmpty(placeDetailRspBean.getPlaceMap().getPlaceArea()) ? "" : placeDetailRspBean.getPlaceMap().getPlaceArea() + "㎡"));
        tvPlaceJifeimianji.setText((TextUtils.isEmpty(placeDetailRspBean.getPlaceMap().getBillingArea()) ? "" : placeDetailRspBean.getPlaceMap().getBillingArea() + "㎡"));

        tvYzUsername.setText(placeDetailRspBean.getPlaceMap().getOwnerName());
        tvYzPhone.setText(placeDetailRspBean.getPlaceMap().getOwnerPhone());
        tvRemark.setText(placeDetailRspBean.getPlaceMap().getRemark());
        // The pay count is compared as the string "0". Only that exact value gives the dark
        // no-pending-bills text; any other value shows the count and the amount in red, so count
        // "2" with money "150" shows "2条(150元)".
        if ("0".equals(placeDetailRspBean.getPayCount())) {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#222222"));
            tvRoomZhangdanxinxi.setText("暂无待缴账单");

        } else {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#E61414"));
            tvRoomZhangdanxinxi.setText(placeDetailRspBean.getPayCount() + "条(" + placeDetailRspBean.getPayMoney() + "元)");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_detail;
    }

    @OnClick({R.id.tv_right, R.id.rl_room_zhangdanxinxi, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_room_zhangdanxinxi:
                // Ignores a tap before the first successful load, since the intent needs the place
                // number from placeDetail.
                if (placeDetail == null) {
                    break;
                }
                // Opens the bill list for this place: sourceId is the placeId from the intent,
                // sourceSn is the loaded place number, and sourceType is "place".
                startActivity((new Intent(this, TotalClassBillListActivity.class))
                        .putExtra("feeTypeName", "场地费")
                        .putExtra("sourceId", placeId)
                        .putExtra("sourceSn", placeDetail.getPlaceMap().getPlaceNo())
                        .putExtra("sourceType", "place"));
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Both ctrl and message must match, so other events from the payment screen do not reload.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl) && "PaySuccess".equals(event.getMessage())) {
            loadPlaceDetail();
        }
        if ("CarportDetailEditActivity".equals(event.ctrl)) {
            loadPlaceDetail();
        }
    }
}
