/*
 * Confirms a completed fee collection and sends the user onward. initData reads the room id, code,
 * fee type, source type, amount and payment method from Intent extras, then shows the amount and
 * the method. It then styles and labels two buttons. A fee type starting with "911" hides the
 * return button and relabels the other one as done. The source type then sets the return label or,
 * for "all", keeps only a done button. Every exit posts a "PaySuccess" MessageEvent on the default
 * EventBus before finishing: the top-left view, either button, or the system back key.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class RoomFeePaySuccessActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_shoukuanjine)
    TextView tvShoukuanjine;
    @BindView(R.id.tv_shoukuanfangshi)
    TextView tvShoukuanfangshi;
    @BindView(R.id.btn_goToFangwu)
    Button btnGoToFangwu;
    @BindView(R.id.btn_goToYiJiaozhangdan)
    Button btnGoToYiJiaozhangdan;
    /**
     * Kept as fields because onClick still needs them after initData, to start
     * RoomFeeHistoryActivity.
     */
    private String roomId;
    private String roomCode;
    private String feeType;
    private String sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_fee_pay_success;
    }

    @Override
    protected void initData() {

        roomId = getIntent().getStringExtra("roomId");
        roomCode = getIntent().getStringExtra("roomCode");
        // feeType and sourceType must be non-null, since startsWith and the String switch below
        // dereference them.
        feeType = getIntent().getStringExtra("feeType");
        sourceType = getIntent().getStringExtra("sourceType");
        // Extras can be read before binding, but the view fields stay null until this call.
        ButterKnife.bind(this);
        String paymoney = getIntent().getStringExtra("paymoney");
        String payway = getIntent().getStringExtra("payway");
        tvTitle.setText("收款成功");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent("PaySuccess", "RoomFeePaySuccessActivity"));
                finish();
            }
        });

        // paymoney is appended unformatted, so "120.00" reads as "收款金额：¥120.00".
        tvShoukuanjine.setText("收款金额：¥" + paymoney);
        tvShoukuanfangshi.setText("收款方式：" + payway);

        GradientDrawable btngadient = new GradientDrawable();
        // dp2px converts the 1dp stroke to pixels for the screen density, while setCornerRadius
        // takes pixels directly, so the radius of 5 is not scaled.
        btngadient.setStroke(DensityUtil.dp2px(this, 1f), Color.parseColor("#222222"));// 边框粗细及颜色
        btngadient.setColor(getResources().getColor(R.color.white)); // 内部填充颜色
        // 圆角半径
        btngadient.setCornerRadius(5);

        btnGoToFangwu.setBackground(btngadient);

        // onClick repeats the same "911" prefix test, so the 完成 (done) label chosen here matches
        // that button simply finishing.
        if (feeType.startsWith("911")){
            btnGoToFangwu.setVisibility(View.GONE);
            btnGoToYiJiaozhangdan.setText("完成");
        }else {
            btnGoToFangwu.setVisibility(View.VISIBLE);
            btnGoToYiJiaozhangdan.setText("查看已缴账单");
        }

        // This switch runs after the feeType branch, so its settings win. "all" shows the return
        // button as a done button, even for a "911" fee, and hides the history button. The other
        // listed values only change the return label and keep the earlier visibility, and any
        // unlisted value changes nothing.
        switch (sourceType){
            case "all":
                btnGoToFangwu.setText("完成");
                btnGoToFangwu.setVisibility(View.VISIBLE);
                btnGoToYiJiaozhangdan.setVisibility(View.GONE);
                break;
            case "room":
                btnGoToFangwu.setText("返回房屋");
                break;
            case "park":
                btnGoToFangwu.setText("返回车位");
                break;
            case "place":
                btnGoToFangwu.setText("返回场地");
                break;
        }

        // A solid orange fill with no stroke sets the history button apart from the outlined
        // return button.
        GradientDrawable btnno = new GradientDrawable();
        btnno.setColor(Color.parseColor("#FB6920"));// 内部填充
        // 圆角半径
        btnno.setCornerRadius(5);
        btnGoToYiJiaozhangdan.setBackground(btnno);

    }


    /**
     * Both paths post PaySuccess before finish, so listeners hear it whichever button is pressed.
     */
    @OnClick({R.id.btn_goToFangwu, R.id.btn_goToYiJiaozhangdan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goToFangwu:
                EventBus.getDefault().post(new MessageEvent("PaySuccess", "RoomFeePaySuccessActivity"));
                finish();
                break;
            case R.id.btn_goToYiJiaozhangdan:
                EventBus.getDefault().post(new MessageEvent("PaySuccess", "RoomFeePaySuccessActivity"));
                // Only non-"911" fees open the history screen, with the room id and code passed
                // under the keys sourceId and sourceSn along with sourceType. A "911" fee just
                // closes.
                if (!feeType.startsWith("911")){
                    Intent intent = new Intent(RoomFeePaySuccessActivity.this, RoomFeeHistoryActivity.class);
                    intent.putExtra("sourceId", roomId);
                    intent.putExtra("sourceSn", roomCode);
                    intent.putExtra("sourceType", sourceType);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent("PaySuccess", "RoomFeePaySuccessActivity"));
        super.onBackPressed();
        finish();
    }
}
