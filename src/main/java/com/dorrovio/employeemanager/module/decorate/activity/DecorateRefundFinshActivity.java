/*
 * Shows the details of one decoration refund, fetched by the id passed through start. initData
 * binds the views, reads the id, creates a DecorateModel and calls loadRefundDetail. That call
 * shows a wait dialog and fills the texts from the result, showing the bank fields only when the
 * refund type is "1". The sign image URL is kept in the image's tag so a tap on it can open it
 * full screen through previewSignImage.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundDetailBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DecorateRefundFinshActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.owner_name_text)
    TextView ownerNameText;
    @BindView(R.id.room_name_text)
    TextView roomNameText;
    @BindView(R.id.refund_way_text)
    TextView refundWayText;
    @BindView(R.id.bank_account_text)
    TextView bankAccountText;
    @BindView(R.id.bank_adress_text)
    TextView bankAdressText;
    @BindView(R.id.bank_num_text)
    TextView bankNumText;
    @BindView(R.id.bank_info_layout)
    LinearLayout bankInfoLayout;
    @BindView(R.id.property_money_text)
    TextView propertyMoneyText;
    @BindView(R.id.refund_money_text)
    TextView refundMoneyText;
    @BindView(R.id.sign_img)
    ImageView signImg;


    /**
     * Refund id from the "id" extra; null if the activity was started without it, and passed as is
     * to getDecorateRefundDetail.
     */
    private String mId;

    private DecorateModel decorateModel;

    /**
     * Holds the activity itself so code inside the load callback, where this is the callback, can
     * pass a Context to ImageLoader.
     */
    private Context mContext;

    public static void start(Activity context, String id) {
        Intent intent = new Intent(context, DecorateRefundFinshActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("id");
        }

        tvTitle.setText("装修退款");

        decorateModel = new DecorateModel();
        loadRefundDetail();
    }

    public void loadRefundDetail() {
        // Both callback branches hide the dialog again, so either outcome of the request closes
        // it.
        showWaitDialog();
        decorateModel.getDecorateRefundDetail(mId, new LoadCallback<DecorateRefundDetailBean>() {
            @Override
            public void loadSuccess(DecorateRefundDetailBean obj) {
                hideWaitDialog();
                // A null result counts as a failure: no fields are set and the response message is
                // toasted.
                if (obj.getResult() != null) {
                    roomNameText.setText(obj.getResult().getRoomName());
                    ownerNameText.setText(obj.getResult().getUserName());
                    timeText.setText(obj.getResult().getCreateTime());
                    // Amounts are shown as returned, prefixed with the currency sign, e.g. a value
                    // that prints as 120.50 reads ￥120.50.
                    moneyText.setText("￥"+ obj.getResult().getAllMoney());
                    refundWayText.setText(obj.getResult().getRefundTypeName());
                    // Comparing with the literal first means a null refund type simply takes the
                    // else branch, where the transfer, refund and bank texts are left unset and
                    // hidden.
                    if ("1".equals(obj.getResult().getRefundType())) {
                        bankInfoLayout.setVisibility(View.VISIBLE);
                        propertyMoneyText.setText("￥"+ obj.getResult().getTranMoney());
                        refundMoneyText.setText("￥"+ obj.getResult().getRefundMoney());
                        bankAccountText.setText(obj.getResult().getBankUserName());
                        bankAdressText.setText(obj.getResult().getBankName());
                        bankNumText.setText(obj.getResult().getBankCardNo());
                    } else {
                        bankInfoLayout.setVisibility(View.GONE);
                    }

                    ImageLoader.loadImage(mContext,obj.getResult().getSignUrl(),signImg);
                    // The tag is the hand-off to onViewClicked; it stays null until a load
                    // succeeds, so earlier taps open nothing.
                    signImg.setTag(obj.getResult().getSignUrl());
                }else {
                    ToastUtils.showToast(obj.getMsg());
                }
            }

            @Override
            public void loadFailed(String errMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errMsg);
            }
        });
    }

    @OnClick({R.id.sign_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_img:
                if (signImg.getTag() != null) {
                    previewSignImage((String) signImg.getTag());
                }
                break;
        }
    }

    /**
     * 预览签字图片
     *
     * @param url
     */
    public void previewSignImage(String url) {
        // Guards null or empty URLs, which can still reach here when the loaded sign URL was
        // empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // FraBigPicActivity takes a list and a start position, so the single URL is wrapped in a
        // one-item ArrayList and opened at index 0.
        List<String> prePicList = new ArrayList<>();
        prePicList.add(url);
        Intent mIntent = new Intent(this, FraBigPicActivity.class);
        mIntent.putExtra("position", 0);
        mIntent.putExtra("list", (ArrayList<String>) prePicList);
        startActivity(mIntent);
        // Replaces the default opening animation with the image_show_in entry animation.
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_refund_finsh;
    }
}
