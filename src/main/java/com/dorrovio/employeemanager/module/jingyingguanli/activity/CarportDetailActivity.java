/*
 * Shows one parking space's details, loaded by the id passed in the intent extra "carPartId".
 * initData styles the header views and then calls loadCarportDetail, whose success callback stores
 * the result in resultBean and fills the views through showDetail. Clicks on the bill row and the
 * edit bar do nothing until resultBean is set; after that they open the bill list or the edit
 * screen with data from it. onMessageEvent reloads the details after a payment success or after
 * CarportDetailEditActivity reports a saved edit, so the screen re-reads the server instead of
 * patching views locally.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class CarportDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_carpart_name)//车位名称
            TextView tvCarPartName;
    @BindView(R.id.tv_carpart_status)//车位状态
            TextView tvCarPartStatus;
    @BindView(R.id.tv_carpart_number)//车位编号
            TextView tvCarPartNumber;
    @BindView(R.id.tv_carpart_partname)//车位名称
            TextView tvCarPartPartName;
    @BindView(R.id.tv_carpart_jianzhumianji)//建筑面积
            TextView tvCarPartJianzhumianji;
    @BindView(R.id.tv_carpart_jifeimianji)//计费面积
            TextView tvCarPartJifeimianji;
    @BindView(R.id.tv_room_zhangdanxinxi)//欠费账单信息
            TextView tvRoomZhangdanxinxi;
    @BindView(R.id.rl_room_zhangdanxinxi)
    RelativeLayout rlRoomZhangdanxinxi;
    @BindView(R.id.tv_yz_username)//业主姓名
            TextView tvYzUsername;
    @BindView(R.id.tv_yz_phone)//联系方式
            TextView tvYzPhone;
    @BindView(R.id.tv_tcwz)//停车位置
            TextView tvTcwz;
    @BindView(R.id.tv_cwgn)//车位功能
            TextView tvCwgn;
    @BindView(R.id.tv_cdz)//充电桩
            TextView tvCdz;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_edit_cart)
    LinearLayout llEditCart;


    /**
     * Id of the space being shown; it is sent with every detail request and passed on as the bill
     * list's sourceId.
     */
    private String carPartId;


    /**
     * Null until the first successful load, and replaced on each reload; onClick checks it so
     * neither target screen opens without data.
     */
    CarPortDetailBean.ResultBean resultBean;

    @Override
    protected void initData() {
        // Binding must come first: every view field used below stays null until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this);
        carPartId = getIntent().getStringExtra("carPartId");

        tvTitle.setText("车位详情");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // One dp of border is converted to pixels so the outline keeps the same thickness at
            // any screen density.
            gradientDrawable.setStroke(DensityUtil.dp2px(this, 1), Color.parseColor("#FB6921"));    //边框粗细及颜色
            gradientDrawable.setColor(getResources().getColor(R.color.white));    //填充颜色

            // setCornerRadius takes pixels, so this 5 is not scaled by density, unlike the border
            // width above.
            gradientDrawable.setCornerRadius(5);

            tvCarPartStatus.setBackground(gradientDrawable);
        }

        {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变
            gradientDrawable.setColors(new int[]{Color.parseColor("#FB6920"), Color.parseColor("#F67636")});//前面的是开始颜色，后面的是结束颜色
            int cornerRadius = 20;
            // Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
            // so only the two left corners are rounded by 20dp and the right edge stays square.
            gradientDrawable.setCornerRadii(new float[]{DensityUtil.dp2px(this, cornerRadius), DensityUtil.dp2px(this, cornerRadius),//左上
                    0, 0,//右上
                    0, 0,//右下
                    DensityUtil.dp2px(this, cornerRadius), DensityUtil.dp2px(this, cornerRadius)//左下
            });
            llEditCart.setBackground(gradientDrawable);
        }
        loadCarportDetail();
    }

    private RoomModel roomModel;

    private void loadCarportDetail() {
        // Created once and reused by the later reloads that onMessageEvent triggers.
        if (roomModel == null)
            roomModel = new RoomModel();

        // Both callback paths hide this dialog: failure directly, success through handleResult.
        showWaitDialog();
        roomModel.carPortDetail(this, carPartId, new LoadCallback<CarPortDetailBean>() {
                    @Override
                    public void loadSuccess(CarPortDetailBean o) {
                        handleResult(o);
                    }

                    @Override
                    public void loadFailed(String message) {
                        hideWaitDialog();
                        ToastUtils.showToast(message);
                    }

                    public void handleResult(CarPortDetailBean carPortDetailBean) {
                        hideWaitDialog();

                        resultBean = carPortDetailBean.getResult();

                        showDetail(resultBean);

                    }

                }
        );

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carport_detail;
    }


    //点击
    @OnClick({R.id.rl_room_zhangdanxinxi, R.id.ll_edit_cart})
    void onClick(View view) {
        // details not loaded yet
        if (resultBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_room_zhangdanxinxi://账单信息
                // The extras carry the fee type label, this space's id as sourceId, its parking
                // number as sourceSn and the fixed source type "park".
                startActivity(new Intent(this, TotalClassBillListActivity.class)
                        .putExtra("feeTypeName", "车位费")
                        .putExtra("sourceId", carPartId)
                        .putExtra("sourceSn", resultBean.getParkMap().getParkingNo())
                        .putExtra("sourceType", "park")
                );
                break;
            case R.id.ll_edit_cart://编辑车位信息
                // parkMap goes as a Serializable extra that CarportDetailEditActivity reads back
                // with getSerializableExtra under the same key. As the last case it needs no
                // break.
                startActivity(new Intent(this, CarportDetailEditActivity.class)
                        .putExtra("parkMap", resultBean.getParkMap()));//车位详细
        }
    }


    /**
     * Every field comes from the result's parkMap; only the bill summary also reads payCount and
     * payMoney on the result itself.
     */
    void showDetail(CarPortDetailBean.ResultBean resultBean) {

        tvCarPartName.setText(resultBean.getParkMap().getParkInfo());
        tvCarPartStatus.setText(resultBean.getParkMap().getParkingStatusName());//车位状态
        tvCarPartPartName.setText(resultBean.getParkMap().getParkingName());//车位名称
        tvCarPartNumber.setText(resultBean.getParkMap().getParkingNo());//车位编号
        // Areas are shown as returned, with the ㎡ suffix appended and no number formatting.
        tvCarPartJianzhumianji.setText(resultBean.getParkMap().getBuildingArea() + "㎡");//建筑面积
        tvCarPartJifeimianji.setText(resultBean.getParkMap().getBillingArea() + "㎡");//计费面积
        tvYzUsername.setText(resultBean.getParkMap().getOwnerName());//业主姓名
        tvYzPhone.setText(resultBean.getParkMap().getOwnerPhone());//业主号码
        tvTcwz.setText(resultBean.getParkMap().getParkingBayName());//停车位置
        tvCwgn.setText(resultBean.getParkMap().getParkingModel());//车位功能
        tvCdz.setText(resultBean.getParkMap().getChargingParkingName());//充电桩
        tvRemark.setText(resultBean.getParkMap().getRemark());
        // This is a string compare with "0": only exactly "0" shows the neutral no-bills text. Any
        // other value takes the red branch, e.g. payCount "3" with payMoney "150.00" shows
        // "3条(150.00元)".
        if ("0".equals(resultBean.getPayCount())) {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#222222"));
            tvRoomZhangdanxinxi.setText("暂无待缴账单");
        } else {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#E61414"));
            tvRoomZhangdanxinxi.setText(resultBean.getPayCount() + "条" + "(" + resultBean.getPayMoney() + "元)");//财物信息
        }
    }


    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // A payment reload needs both the sender name and the "PaySuccess" message. The edit
        // screen's event reloads on the sender alone, which matches the event
        // CarportDetailEditActivity posts after a successful save.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl)) {
            if ("PaySuccess".equals(event.getMessage())) {
                loadCarportDetail();
            }
        }
        if ("CarportDetailEditActivity".equals(event.ctrl)) {
            loadCarportDetail();
        }

    }
}
