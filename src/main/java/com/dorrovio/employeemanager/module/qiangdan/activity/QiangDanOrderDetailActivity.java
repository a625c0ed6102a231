/*
 * Shows one grab order to a courier and drives it through grabbing, optional WeChat binding and
 * completion with a pickup code. initData reads the order number from the launching intent and
 * calls loadOrderDetail, whose callback fills the views and sets the shared fields phone and
 * hasBoundWeChat that the click handler reads later. Each server action (grab, bind, finish) shows
 * the wait dialog, calls QiangDanModel, and on success reloads the detail so the layout follows
 * the order's new send status. The voice player is paused in onStop and stopped in onDestroy.
 */
package com.dorrovio.employeemanager.module.qiangdan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.common.utils.AppInstallUtils;
import com.dorrovio.employeemanager.common.widget.PwdEditText;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.qiangdan.model.QiangDanModel;
import com.dorrovio.employeemanager.newVersion.view.PlayQiangDanVoiceView;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanDetailRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单抢单详情页
 */

public class QiangDanOrderDetailActivity extends BaseMessageActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.code_input_edit)
    PwdEditText codeInputEdit;
    @BindView(R.id.wait_finsh_layout)
    LinearLayout waitFinshLayout;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.finsh_layout)
    LinearLayout finshLayout;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.order_num_text)
    TextView orderNumText;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.weight_text)
    TextView weightText;
    @BindView(R.id.describe_text)
    TextView describeText;
    @BindView(R.id.voice_play)
    PlayQiangDanVoiceView voicePlay;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.grab_btn)
    TextView grabBtn;
    /**
     * Set in initData and used for system services, dialogs, phone calls and the share API; it is
     * null before initData runs.
     */
    private Context mContext;
    /**
     * Holds the code only while the input box is full; it is reset to an empty string on any
     * shorter input and is null before any typing, and finishOrder sends it as is.
     */
    private String pickupCode;
    /**
     * Read from the intent extra "orderNum" and used as the key for every model request on this
     * screen; it stays null if the extra is absent.
     */
    private String orderNum;
    private QiangDanModel qiangDanModel;
    /**
     * Customer mobile from the last detail load; it starts empty, so the contact button does
     * nothing until a load succeeds.
     */
    private String phone = "";
    /**
     * True when the last loaded detail had a non-empty openId; it decides whether tapping grab
     * first asks to bind WeChat.
     */
    private boolean hasBoundWeChat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's content
        // view.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiang_dan_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("订单详情");
        tvRight.setText("联系客户");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundColor(Color.WHITE);
        tvRight.setTextColor(getResources().getColor(R.color.color_black_333333));
        orderNum = getIntent().getStringExtra("orderNum");//接口需要订单编号
        qiangDanModel = new QiangDanModel();
        // The root stays hidden until a response passes the ownership check in showOrderDetail, so
        // an empty or foreign order is never shown.
        rootView.setVisibility(View.GONE);
        loadOrderDetail();
        codeInputEdit.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String str) {
                // Example: if getTextLength() returns 6, typing the sixth digit stores the whole
                // code and hides the keyboard, and deleting one digit sets pickupCode back to ""
                // so the finish button asks for the code again.
                if (str.length() == codeInputEdit.getTextLength()) {//输入满位数时记录取件码
                    pickupCode = str;
                    //隐藏软键盘
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(codeInputEdit, 2);
                    inputManager.hideSoftInputFromWindow(codeInputEdit.getWindowToken(), 0);

                } else {
                    pickupCode = "";
                }
            }
        });
    }


    public void loadOrderDetail() {
        // The dialog is hidden either in loadFailed or at the start of showOrderDetail, so both
        // outcomes close it.
        showWaitDialog();
        qiangDanModel.queryQiangDanDetail(orderNum, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // The cast assumes the model delivers a QiangDanDetailRspBean on success.
                showOrderDetail((QiangDanDetailRspBean) data);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }

            // Declared on the anonymous callback, so it can only be reached through loadSuccess.
            public void showOrderDetail(QiangDanDetailRspBean qiangDanDetailRspBean) {
                hideWaitDialog();
                QiangDanDetailRspBean.ResultBean entity = qiangDanDetailRspBean.getResult();
                //1-待抢，2-待配送，3-已完成
                if (!("1".equals(entity.getSendStatus())) && !LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId().equals(entity.getEmpId())) {
                    ToastUtils.showToast("订单被别人抢走了!");
                    finish();
                    return;
                }
                rootView.setVisibility(View.VISIBLE);
                //查询是否绑定了微信
                hasBoundWeChat = !TextUtils.isEmpty(qiangDanDetailRspBean.getResult().getOpenId());
                // The pickup-code section appears only for status "2" and the payment section only
                // for "3"; status "1" shows neither, only the grab button.
                waitFinshLayout.setVisibility("2".equals(entity.getSendStatus()) ? View.VISIBLE : View.GONE);
                finshLayout.setVisibility("3".equals(entity.getSendStatus()) ? View.VISIBLE : View.GONE);
                moneyText.setText(entity.getRealMoney());
                orderNumText.setText(entity.getOutTradeNo());//订单编号
                addressText.setText(entity.getToAddress());
                // The raw weight value gets "Kg" appended, so "3.5" is shown as "3.5Kg".
                weightText.setText(entity.getGoodsKilo() + "Kg");
                describeText.setText(entity.getHelpDesc());
                if (TextUtils.isEmpty(entity.getRecordUrl())) {
                    voicePlay.setVisibility(View.GONE);
                } else {
                    voicePlay.setVisibility(View.VISIBLE);
                    voicePlay.setPlayInfo(entity.getRecordUrl(), entity.getRecordTime());
                }
                describeText.setVisibility(TextUtils.isEmpty(entity.getHelpDesc()) ? View.GONE : View.VISIBLE);
                // initData made this button visible, but each load overrides that and keeps it
                // only while delivering (status "2").
                tvRight.setVisibility("2".equals(entity.getSendStatus()) ? View.VISIBLE : View.GONE);
                // Only isWithdraw "3" shows the arrived text; any other value shows the
                // in-transfer text.
                statusText.setText("3".equals(entity.getIsWithdraw()) ? "已到账" : "转账中（预计24小时内到账）");
                phone = entity.getMobile();
                // Because the grab button exists only for status "1", the reload after a
                // successful grab hides it once the status moves on.
                grabBtn.setVisibility("1".equals(entity.getSendStatus()) ? View.VISIBLE : View.GONE);
            }
        });
    }


    @OnClick({R.id.tv_left, R.id.tv_right, R.id.finsh_btn, R.id.grab_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right://拨打电话
                if (TextUtils.isEmpty(phone)) return;
                PhoneUtils.callPhone(mContext, phone);
                break;
            case R.id.finsh_btn://完成配送
                // This check works because pickupCode is non-empty only when the input box is
                // full.
                if (TextUtils.isEmpty(pickupCode)) {
                    ToastUtils.showToast("请输入取件码！");
                    return;
                }
                finishOrder();
                break;
            case R.id.grab_btn://点击，跳出弹框，提示绑定微信
                // On this path no grab request is sent; after binding, the reload updates
                // hasBoundWeChat and the user taps grab again.
                if (!hasBoundWeChat) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("绑定微信")
                            .setMessage("您还没有绑定微信，确认绑定吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    authorizeWeChat();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    grabOrder();
                }
                break;
        }
    }


    public void finishOrder() {
        showWaitDialog();
        // Success leaves the wait dialog up; loadOrderDetail shows it again and hides it when
        // done. It also posts a "refresh" MessageEvent tagged with this class name on the default
        // EventBus.
        qiangDanModel.finshOrder(orderNum, pickupCode, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                loadOrderDetail();
                EventBus.getDefault().post(new MessageEvent("refresh", "QiangDanOrderDetailActivity"));
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 授权登录
     */
    public void authorizeWeChat() {
        // Authorization is attempted only when WeChat is installed; otherwise only a toast is
        // shown.
        boolean isInstall = AppInstallUtils.isWeChatInstalled(mContext);
        if (isInstall) {
            // getPlatformInfo runs WeChat authorization. onStart shows the wait dialog, onComplete
            // passes the returned map on with the dialog still up, and onError and onCancel hide
            // it.
            UMShareAPI.get(mContext).getPlatformInfo(QiangDanOrderDetailActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showWaitDialog();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    LogUtils.i(map.toString());
                    bindWeChatAccount(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.showToast("绑定失败");
                    hideWaitDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.showToast("取消绑定");
                    hideWaitDialog();
                }
            });
        } else {
            ToastUtils.showToast("未安装微信应用，登录失败");
        }
    }


    /**
     * 绑定微信
     */
    public void bindWeChatAccount(Map<String, String> map) {
        // Only the "openid" entry of the auth map is sent; if it is absent, null is passed to
        // bindWeChat.
        String openId = map.get("openid");
        qiangDanModel.bindWeChat(openId, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                hideWaitDialog();
                ToastUtils.showToast("绑定成功!");
                // The reload refreshes hasBoundWeChat from the server's openId, so the next grab
                // tap skips the bind dialog.
                loadOrderDetail();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 抢单
     */
    public void grabOrder() {
        showWaitDialog();
        qiangDanModel.grabOrder(orderNum, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                hideWaitDialog();
                ToastUtils.showToast("抢单成功!");
                // The reload redraws the screen from the server's new send status and owner.
                loadOrderDetail();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because view fields are set to null when the bindings are cleared.
        if (voicePlay != null) {
            voicePlay.stopPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (voicePlay != null) {
            // Playback is paused while the screen is not visible.
            voicePlay.onPause();
        }
    }
}
