/*
 * Shows one room's details. The room id from the launching Intent drives a request through
 * RoomModel, and its success callback stores the result and writes it into the bound views. Click
 * handlers open related screens with that id. The bill and edit screens also need the stored
 * result, so tapping them before it arrives only starts another load. Message events with matching
 * control and message strings reload the details, so the page stays current after edits or
 * payments made elsewhere.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomDetailBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * 描述：房间详情
 */
public class RoomDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields when it binds; the five container views below also route
     * their taps to onClick.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_status)
    TextView tvRoomStatus;
    @BindView(R.id.ll_edit_room)
    LinearLayout llEditRoom;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_room_jianzhumianji)
    TextView tvRoomJianzhumianji;
    @BindView(R.id.tv_room_jifeimianji)
    TextView tvRoomJifeimianji;
    @BindView(R.id.tv_room_jiaofushijian)
    TextView tvRoomJiaofushijian;
    @BindView(R.id.tv_room_ruzhushijian)
    TextView tvRoomRuzhushijian;
    @BindView(R.id.tv_room_beizhu)
    TextView tvRoomBeizhu;
    @BindView(R.id.tv_room_zhuhurenyuan)
    TextView tvRoomZhuhurenyuan;
    @BindView(R.id.rl_room_zhuhurenyuan)
    RelativeLayout rlRoomZhuhurenyuan;
    @BindView(R.id.tv_room_cheliangxinxi)
    TextView tvRoomCheliangxinxi;
    @BindView(R.id.rl_room_cheliangxinxi)
    RelativeLayout rlRoomCheliangxinxi;
    @BindView(R.id.tv_room_zhangdanxinxi)
    TextView tvRoomZhangdanxinxi;
    @BindView(R.id.rl_room_zhangdanxinxi)
    RelativeLayout rlRoomZhangdanxinxi;
    @BindView(R.id.tv_room_tousubaoxiu)
    TextView tvRoomTousubaoxiu;
    @BindView(R.id.rl_room_tousubaoxiu)
    RelativeLayout rlRoomTousubaoxiu;
    @BindView(R.id.tv_yz_username)
    TextView tvYzUsername;

    /**
     * Read from the launching Intent's "roomId" extra (null if absent) and passed unchanged to the
     * request and to the person, car, bill and repair screens.
     */
    private String roomId;
    /**
     * Created on the first load and reused for every reload after that.
     */
    private RoomModel roomModel;
    /**
     * Null until the first successful load; onClick checks it before opening the bill and edit
     * screens, which read from it.
     */
    RoomDetailBean.ResultBean roomDetailResult;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        roomId = getIntent().getStringExtra("roomId");
        tvTitle.setText("房间详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomDetailActivity.this.finish();
            }
        });
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Status badge: the 1dp stroke is converted to pixels, while the corner radius of 5 is
        // taken as raw pixels, not dp.
        gradientDrawable.setStroke(DensityUtil.dp2px(this, 1), Color.parseColor("#FB6921"));
        gradientDrawable.setColor(getResources().getColor(R.color.white));
        gradientDrawable.setCornerRadius(5);
        tvRoomStatus.setBackground(gradientDrawable);
        GradientDrawable gradientDrawable2 = new GradientDrawable();//渐变色
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);//渐变
        int[] colors = {Color.parseColor("#FB6920"), Color.parseColor("#F67636")};
        gradientDrawable2.setColors(colors);
        // The 20dp radius is converted to pixels for the current screen density before it is used
        // for the corners.
        int cornerRadius = DensityUtil.dp2px(this, 20);
        int corner = cornerRadius;
        // Radii come as x/y pairs for each corner, so these values round only the top-left and
        // bottom-left corners and leave the right edge square.
        gradientDrawable2.setCornerRadii(new float[]{corner, corner, 0, 0, 0, 0, corner, corner});//左上角圆角,右上角圆角,右下角圆角,左下角圆角。
        llEditRoom.setBackground(gradientDrawable2);
        // Loading starts only after ButterKnife.bind above, so fillRoomDetail writes into views
        // that are already assigned.
        loadRoomDetail();
    }


    /**
     * Shows the wait dialog and asks RoomModel for this room's details. Both outcomes hide the
     * dialog: failure shows the message as a toast, and success passes the bean on to
     * fillRoomDetail.
     */
    private void loadRoomDetail() {
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        showWaitDialog();
        roomModel.roomDetail(this, roomId, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                // The callback delivers a plain Object, so it is cast here; a result of any other
                // type would throw ClassCastException.
                onDetailLoaded((RoomDetailBean) o);
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }

            public void onDetailLoaded(RoomDetailBean detail) {
                hideWaitDialog();
                // Stored before the views are filled, so onClick can reuse this same result for
                // the bill and edit screens.
                roomDetailResult = detail.getResult();
                fillRoomDetail(roomDetailResult);
            }
        });
    }

    /**
     * Each branch starts a child screen for roomId. If the bill or edit branch runs while the
     * loaded detail is still null, it starts a load instead and opens nothing, so the user must
     * tap again once the load finishes.
     */
    @OnClick({R.id.rl_room_zhuhurenyuan, R.id.rl_room_cheliangxinxi, R.id.rl_room_zhangdanxinxi, R.id.rl_room_tousubaoxiu, R.id.ll_edit_room})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_room_zhuhurenyuan:
                startActivity(new Intent(this, RoomPersonActivity.class).putExtra("roomId", roomId));
                break;
            case R.id.rl_room_cheliangxinxi:
                startActivity(new Intent(this, RoomCarActivity.class).putExtra("roomId", roomId));
                break;
            case R.id.rl_room_zhangdanxinxi:
                if (roomDetailResult == null) {
                    loadRoomDetail();
                    return;
                }
                // The bill list is told the source is a room and is given both roomId and the room
                // code from the loaded detail.
                startActivity(new Intent(this, TotalClassBillListActivity.class)
                        .putExtra("feeTypeName", "房屋账单")
                        .putExtra("sourceId", roomId)
                        .putExtra("sourceSn", roomDetailResult.getRoomMap().getRoomCode())
                        .putExtra("sourceType", "room"));
                break;
            case R.id.rl_room_tousubaoxiu:
                startActivity(new Intent(this, WorkManageActivity.class).putExtra("roomId", roomId));
                break;
            case R.id.ll_edit_room:
                if (roomDetailResult == null) {
                    loadRoomDetail();
                    return;
                }
                startActivity(new Intent(this, RoomDetailEditActivity.class).putExtra("resultBean", roomDetailResult));
                break;
        }
    }

    /**
     * Copies room-map fields and counters into the views and appends unit suffixes to the areas
     * and counts. A null room map would throw NullPointerException on the first line.
     */
    void fillRoomDetail(RoomDetailBean.ResultBean result) {
        tvRoomName.setText(result.getRoomMap().getRoomInfo());
        tvRoomStatus.setText(result.getRoomMap().getRoomStatusName());
        tvRoomNumber.setText(result.getRoomMap().getRoomCode());
        tvRoomJiaofushijian.setText(result.getRoomMap().getDeliveryTime());
        tvYzUsername.setText(result.getRoomMap().getYzUserName());
        tvRoomJianzhumianji.setText(result.getRoomMap().getFloorArea() + "㎡");
        tvRoomJifeimianji.setText(result.getRoomMap().getRoomArea() + "㎡");
        tvRoomRuzhushijian.setText(result.getRoomMap().getStayTime());
        tvRoomBeizhu.setText(result.getRoomMap().getNote());
        tvRoomZhuhurenyuan.setText(result.getPersonCount() + "人");
        tvRoomCheliangxinxi.setText(result.getCarCount() + "辆");
        // The pay count is compared as a string, and only exactly "0" shows the no-bills text in
        // the dark color. Any other value, such as "3", shows "3条待缴账单" in the highlight color.
        if ("0".equals(result.getPayCount())) {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#222222"));
            tvRoomZhangdanxinxi.setText("暂无待缴账单");
        } else {
            tvRoomZhangdanxinxi.setTextColor(Color.parseColor("#E61414"));
            tvRoomZhangdanxinxi.setText(result.getPayCount() + "条待缴账单");
        }
        tvRoomTousubaoxiu.setText(result.getRepairCount() + "条");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_detail;
    }


    /**
     * The base handler runs first. Two events trigger a reload: control "RoomDetailActivity" with
     * message "refresh", and control "RoomFeePaySuccessActivity" with message "PaySuccess".
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        if ("RoomDetailActivity".equals(messageEvent.getCtrl())) {
            if ("refresh".equals(messageEvent.getMessage())) {
                loadRoomDetail();
            }
        }
        if ("RoomFeePaySuccessActivity".equals(messageEvent.ctrl)) {
            if ("PaySuccess".equals(messageEvent.getMessage())) {
                //支付账单
                loadRoomDetail();
            }
        }

    }
}
