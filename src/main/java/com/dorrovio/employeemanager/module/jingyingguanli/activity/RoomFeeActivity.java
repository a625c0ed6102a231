/*
 * Loads and shows the pending bills of one room, and links to its paid history and to per-fee bill
 * lists. initData reads the room id, code and bill type from the launching Intent and sets up the
 * title bar. It then asks RoomModel for pay info while a wait dialog shows. The success callback
 * fills the location text and four count/amount rows. Taps on the right title text or on any of
 * the four rows start another screen with the same id and code. A pay-success MessageEvent closes
 * this screen.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

public class RoomFeeActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_room_location)
    TextView tvRoomLocation;
    @BindView(R.id.tv_fee_wuye)
    TextView tvFeeWuye;
    @BindView(R.id.rl_wuye)
    RelativeLayout rlWuye;
    @BindView(R.id.tv_fee_shui)
    TextView tvFeeShui;
    @BindView(R.id.rl_shui)
    RelativeLayout rlShui;
    @BindView(R.id.tv_fee_dian)
    TextView tvFeeDian;
    @BindView(R.id.rl_dian)
    RelativeLayout rlDian;
    @BindView(R.id.tv_fee_all)
    TextView tvFeeAll;
    @BindView(R.id.rl_allbill)
    RelativeLayout rlAll;
    /**
     * Created on the first loadPayInfo call and reused on later calls.
     */
    private RoomModel roomModel;
    /**
     * roomId keys the pay-info request, and roomId and roomCode are forwarded unchanged to every
     * screen opened from onClick.
     */
    private String roomId;
    private String roomCode;
    /**
     * Forwarded only to the history screen; the detail screens get a feeType code instead.
     */
    private String billType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_fee;
    }

    @Override
    protected void initData() {
        // Must run before the tvTitle and tvRight calls below, because the generated binding is
        // what assigns those fields; without it they are null.
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is missing, and that null then flows into the
        // request and into the forwarded extras.
        roomId = getIntent().getStringExtra("sourceId");
        roomCode = getIntent().getStringExtra("sourceSn");
        billType = getIntent().getStringExtra("billType");
        tvTitle.setText("账单信息");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Turns the right title slot into a plain text link: visible, no background and the normal
        // text color.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackground(null);
        tvRight.setText("已缴账单");
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));

        loadPayInfo(roomId);
    }
    /**
     * The wait dialog opens before the request, and both callback paths hide it again, so it
     * closes whichever way the call ends.
     */
    void loadPayInfo(String roomId){
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        showWaitDialog();
        roomModel.getPayInfo(this, roomId, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                // The cast assumes RoomModel hands back a RoomFeeBean for this request; any other
                // type would throw ClassCastException here.
                renderPayInfo((RoomFeeBean) result);
            }

            // A helper on the anonymous callback, so it is reachable only from loadSuccess.
            public void renderPayInfo(RoomFeeBean bean){
                hideWaitDialog();
                //地址信息
                tvRoomLocation.setText(bean.getResult().getRoomInfo());

                //总费用
                if ("0".equals(bean.getResult().getAllCount())){
                    //没有账单
                    tvFeeAll.setTextColor(Color.parseColor("#222222"));
                    // Only the exact string "0" counts as no bills and gets dark grey placeholder
                    // text; any other value, including null, takes the red branch.
                    tvFeeAll.setText("暂无待缴账单");
                } else{
                    //有账单
                    tvFeeAll.setTextColor(Color.parseColor("#E61414"));
                    // Count and money are concatenated as given, so a count of "3" with money
                    // "120.50" shows "3条(120.50元)".
                    tvFeeAll.setText(bean.getResult().getAllCount() + "条("+ bean.getResult().getAllMoney() +"元)");
                }
                //物业费
                if ("0".equals(bean.getResult().getWyCount())){
                    // Each of the three fee rows repeats the same zero test and formatting, using
                    // its own count and money getters.
                    tvFeeWuye.setTextColor(Color.parseColor("#222222"));
                    tvFeeWuye.setText("暂无待缴账单");
                } else{
                    tvFeeWuye.setTextColor(Color.parseColor("#E61414"));
                    tvFeeWuye.setText(bean.getResult().getWyCount() + "条("+ bean.getResult().getWyMoney() +"元)");
                }
                //水费
                if ("0".equals(bean.getResult().getSCount())){
                    tvFeeShui.setTextColor(Color.parseColor("#222222"));
                    tvFeeShui.setText("暂无待缴账单");
                } else{
                    tvFeeShui.setTextColor(Color.parseColor("#E61414"));
                    tvFeeShui.setText(bean.getResult().getSCount() + "条("+ bean.getResult().getsMoney() +"元)");
                }
                //电费
                if ("0".equals(bean.getResult().getDCount())){
                    tvFeeDian.setTextColor(Color.parseColor("#222222"));
                    tvFeeDian.setText("暂无待缴账单");
                } else{
                    tvFeeDian.setTextColor(Color.parseColor("#E61414"));
                    tvFeeDian.setText(bean.getResult().getDCount() + "条("+ bean.getResult().getdMoney() +"元)");
                }

            }

            @Override
            public void loadFailed(String errorMsg) {
                hideWaitDialog();
                // On failure only the toast appears, and the views keep whatever text the layout
                // gave them.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The generated binding routes taps on these five views here through debouncing listeners, and
     * the switch picks the target screen by view id.
     */
    @OnClick({R.id.tv_right, R.id.rl_wuye, R.id.rl_shui, R.id.rl_dian, R.id.rl_allbill})
    void onClick(View view) {
        switch (view.getId()) {
            // The history screen gets the id, the code and the billType from the launching Intent.
            case R.id.tv_right:
                Intent hitoryIntent = new Intent(this, RoomFeeHistoryActivity.class);
                hitoryIntent.putExtra("sourceId", roomId);
                hitoryIntent.putExtra("sourceSn", roomCode);
                hitoryIntent.putExtra("billType", billType);
                startActivity(hitoryIntent);
                break;
            // Each row opens the same detail screen. They differ only by feeType code ("0", "1",
            // "2", or "-3" for all bills) and by display name, and every row passes sourceType
            // "room".
            case R.id.rl_wuye:
                Intent wuyeIntent = new Intent(this, RoomFeeDetailActivity.class);
                wuyeIntent.putExtra("feeType", "0");
                wuyeIntent.putExtra("feeTypeName", "物业费");
                wuyeIntent.putExtra("sourceId", roomId);
                wuyeIntent.putExtra("sourceSn", roomCode);
                wuyeIntent.putExtra("sourceType", "room");
                startActivity(wuyeIntent);
                break;
            case R.id.rl_shui:
                Intent shuiIntent = new Intent(this, RoomFeeDetailActivity.class);
                shuiIntent.putExtra("feeType", "1");
                shuiIntent.putExtra("feeTypeName", "水费");
                shuiIntent.putExtra("sourceId", roomId);
                shuiIntent.putExtra("sourceSn", roomCode);
                shuiIntent.putExtra("sourceType", "room");
                startActivity(shuiIntent);
                break;
            case R.id.rl_dian:
                Intent dianIntent = new Intent(this, RoomFeeDetailActivity.class);
                dianIntent.putExtra("feeType", "2");
                dianIntent.putExtra("feeTypeName", "电费");
                dianIntent.putExtra("sourceId", roomId);
                dianIntent.putExtra("sourceSn", roomCode);
                dianIntent.putExtra("sourceType", "room");
                startActivity(dianIntent);
                break;
            case R.id.rl_allbill:
                Intent allIntent = new Intent(this, RoomFeeDetailActivity.class);
                allIntent.putExtra("feeType", "-3");
                allIntent.putExtra("feeTypeName", "房屋全部账单");
                allIntent.putExtra("sourceId", roomId);
                allIntent.putExtra("sourceSn", roomCode);
                allIntent.putExtra("sourceType", "room");
                startActivity(allIntent);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Both ctrl and message must match. After a successful payment the screen finishes instead
        // of reloading, so the old pending amounts are not left showing.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl)&&"PaySuccess".equals(event.getMessage())){
            finish();
        }
    }
}
