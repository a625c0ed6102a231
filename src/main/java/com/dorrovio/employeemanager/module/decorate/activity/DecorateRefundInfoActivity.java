/*
 * Shows one decoration refund and lets staff choose how it is paid out: as a property-fee
 * deduction (mType 2) or to a bank card (mType 1). initData binds the views, reads the record id
 * from the intent extra "id", attaches a watcher to the deduction amount and then calls
 * loadRefundDetail, which fills the screen and stores the response in refundDetail. The watcher,
 * the option clicks and submitRefund all read refundDetail, so they do no amount work until that
 * load succeeds. Submitting sends the chosen mode and amounts, posts an EventBus message and opens
 * sharing with the link the server returns.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.share.ShareHelper;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateSubmitRefundDetailBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

public class DecorateRefundInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.room_name_text)
    TextView roomNameText;
    @BindView(R.id.ower_name_text)
    TextView owerNameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.deduction_img)
    ImageView deductionImg;
    @BindView(R.id.bankcard_img)
    ImageView bankcardImg;
    @BindView(R.id.bank_account_name)
    EditText bankAccountNameEd;
    @BindView(R.id.bank_address_ed)
    EditText bankAddressEd;
    @BindView(R.id.bank_num_ed)
    EditText bankNumEd;
    @BindView(R.id.bankcard_info_layout)
    LinearLayout bankcardInfoLayout;
    @BindView(R.id.property_money_ed)
    EditText propertyMoneyEd;
    @BindView(R.id.refund_money_text)
    TextView refundMoneyText;
    @BindView(R.id.share_btn)
    TextView shareBtn;

    private Context mContext;
    private DecorateModel decorateModel;
    /**
     * Starts as deduction to match the hidden bank card fields; loadRefundDetail may switch it to
     * 1 from the saved refund type, and submitRefund sends it as a string.
     */
    private int mType = 2;// 1 银行卡 2 抵扣
    private String mId;
    /**
     * Null until loadRefundDetail gets a non-null result; every amount calculation checks it
     * first.
     */
    private DecorateRefundDetailBean refundDetail;
    /**
     * Share data, filled from the detail response and replaced by the submit response; share()
     * does nothing while url is empty.
     */
    private String iconUrl;
    private String title;
    private String desc;
    private String url;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("装修退款");

        decorateModel = new DecorateModel();
        // Bank card fields start hidden because the default mode is deduction.
        bankcardInfoLayout.setVisibility(View.GONE);
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("id");
        }

        // Stays hidden until the loaded record has a refund id or a submit returns a share url.
        shareBtn.setVisibility(View.GONE);

        // Keeps the refund amount in step with the deduction typed in: the refund is the total
        // minus the deduction, and the deduction is capped at the total.
        propertyMoneyEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty deduction means the whole total is refunded.
                if (TextUtils.isEmpty(propertyMoneyEd.getText().toString())) {
                    if (refundDetail != null) {
                        refundMoneyText.setText(refundDetail.getResult().getAllMoney());
                    }
                } else {
                    if (refundDetail != null) {
                        try {
                            // Example with a total of "500": typing "600" takes this branch, and
                            // setText("500") re-enters this watcher at once, which writes the
                            // subtract result for 500 and 500; the next statement then overwrites
                            // that with "0".
                            if (Double.parseDouble(propertyMoneyEd.getText().toString())
                                    > Double.parseDouble(refundDetail.getResult().getAllMoney())) {
                                propertyMoneyEd.setText(refundDetail.getResult().getAllMoney());
                                refundMoneyText.setText("0");
                            } else {
                                // Typing "120" against a total of "500" shows
                                // MoneyUtils.subtract("500", "120") here.
                                refundMoneyText.setText(String.valueOf(MoneyUtils.subtract(refundDetail.getResult().getAllMoney(), propertyMoneyEd.getText().toString())));
                            }
                        } catch (NumberFormatException e) {
                            // Partial input such as "." is not a number yet.
                        }
                    }
                }

                // Moves the caret to the end after any programmatic setText, so further typing
                // appends.
                propertyMoneyEd.setSelection(propertyMoneyEd.getText().toString().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Runs last, so the watcher is already attached when the response fills propertyMoneyEd.
        loadRefundDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_refund_info;
    }

    /**
     * One handler for every click bound on this screen; the ids here must match the listeners
     * attached in the binding class.
     */
    @OnClick({R.id.tv_left, R.id.bankcard_layout, R.id.deduction_layout, R.id.add_refrom_btn, R.id.share_btn, R.id.property_money_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.deduction_layout:// 物业抵扣
                mType = 2;
                bankcardInfoLayout.setVisibility(View.GONE);
                deductionImg.setImageResource(R.drawable.image_checkbox_check);
                bankcardImg.setImageResource(R.drawable.image_checkbox_unckeck);
                // Deduction defaults to the full total; setText runs the watcher synchronously
                // before the next statement.
                if (refundDetail != null) {
                    propertyMoneyEd.setText(refundDetail.getResult().getAllMoney());
                }
                // Runs after the watcher fired by setText, so the refund amount ends up blank in
                // this mode.
                refundMoneyText.setText("");
                break;
            case R.id.bankcard_layout:// 银行卡
                mType = 1;
                bankcardInfoLayout.setVisibility(View.VISIBLE);
                deductionImg.setImageResource(R.drawable.image_checkbox_unckeck);
                bankcardImg.setImageResource(R.drawable.image_checkbox_check);
                // Clearing the deduction fires the watcher's empty branch, which already shows the
                // full total; the next line sets the same value.
                if (refundDetail != null) {
                    propertyMoneyEd.setText("");
                    refundMoneyText.setText(refundDetail.getResult().getAllMoney());
                }
                break;
            case R.id.add_refrom_btn:
                // Bank fields are checked only in card mode, in this order: account name, bank
                // address, card number; the first empty one stops the submit with a toast.
                if (mType == 1&&TextUtils.isEmpty(bankAccountNameEd.getText().toString())) {
                    ToastUtils.showToast("请填写业主本人开户名！");
                } else if (mType == 1&&TextUtils.isEmpty(bankAddressEd.getText().toString())) {
                    ToastUtils.showToast("请输入开户行地址！");
                } else if (mType == 1&&TextUtils.isEmpty(bankNumEd.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡号");
                } else {
                    submitRefund();
                }

                break;
            case R.id.share_btn:
                share();
                break;
            case R.id.property_money_layout:
                // Tapping the row focuses the amount field, toggles the soft keyboard and moves
                // the caret to the end.
                propertyMoneyEd.setFocusable(true);
//拿到InputMethodManager。这是一个管理输入法的类。
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
//切换虚拟键盘的显示状态
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                propertyMoneyEd.setSelection(propertyMoneyEd.getText().toString().length());
                break;
        }
    }

    public void loadRefundDetail() {
        // Both callbacks hide this dialog.
        showWaitDialog();
        decorateModel.getDecorateRefundDetail(mId, new LoadCallback<DecorateRefundDetailBean>() {
            @Override
            public void loadSuccess(DecorateRefundDetailBean data) {
                hideWaitDialog();
                // A null result is treated as an error and its message is shown; refundDetail
                // keeps its previous value.
                if (data.getResult() != null) {
                    // Stored before any field is set, so the watcher fired by
                    // propertyMoneyEd.setText below can already compute amounts.
                    refundDetail = data;
                    roomNameText.setText(data.getResult().getRoomName());
                    owerNameText.setText(data.getResult().getUserName());
                    timeText.setText(data.getResult().getCreateTime());
                    moneyText.setText("￥" + data.getResult().getAllMoney());
                    // No saved refund type, or "2", restores deduction mode with the full total;
                    // any other value restores card mode with the saved bank details and amounts.
                    if (TextUtils.isEmpty(data.getResult().getRefundType())
                            || "2".equals(data.getResult().getRefundType())) {
                        mType = 2;
                        bankcardInfoLayout.setVisibility(View.GONE);
                        deductionImg.setImageResource(R.drawable.image_checkbox_check);
                        bankcardImg.setImageResource(R.drawable.image_checkbox_unckeck);
                        bankAddressEd.setText("");
                        bankNumEd.setText("");
                        // Fires the watcher, which shows the subtract result of the total and the
                        // total as the refund.
                        propertyMoneyEd.setText(data.getResult().getAllMoney());
                    } else {
                        mType = 1;
                        bankcardInfoLayout.setVisibility(View.VISIBLE);
                        deductionImg.setImageResource(R.drawable.image_checkbox_unckeck);
                        bankcardImg.setImageResource(R.drawable.image_checkbox_check);
                        bankAddressEd.setText(data.getResult().getBankName());
                        bankNumEd.setText(data.getResult().getBankCardNo());
                        bankAccountNameEd.setText(data.getResult().getBankUserName());
                        // Set before refundMoneyText, so the saved refund amount replaces what the
                        // watcher computed from tranMoney.
                        propertyMoneyEd.setText(data.getResult().getTranMoney());
                        refundMoneyText.setText(data.getResult().getRefundMoney());
                    }

                    iconUrl = data.getResult().getIconUrl();
                    title = data.getResult().getTitle();
                    desc = data.getResult().getDesc();
                    url = data.getResult().getUrl();

                    // Share is offered only for a record that already has a refund id.
                    shareBtn.setVisibility(TextUtils.isEmpty(data.getResult().getRefundId()) ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void loadFailed(String mess) {
                hideWaitDialog();
                ToastUtils.showToast(mess);
            }
        });
    }

    public void submitRefund() {
        // Nothing is sent until a detail has loaded, because the refund id comes from it.
        if (refundDetail == null || refundDetail.getResult() == null) {
            return;
        }
        showWaitDialog();
        String propertyMoney = propertyMoneyEd.getText().toString();
        // Arguments are the refund id, mode "1" or "2", record id, deduction (empty is sent as
        // "0"), account name, bank address and card number; the bank fields are sent in either
        // mode.
        decorateModel.submitDecorateRefundDetail(refundDetail.getResult().getRefundId(), String.valueOf(mType), mId,
                TextUtils.isEmpty(propertyMoney) ? "0" : propertyMoney, bankAccountNameEd.getText().toString(), bankAddressEd.getText().toString(),
                bankNumEd.getText().toString(), new LoadCallback<DecorateSubmitRefundDetailBean>() {
                    @Override
                    public void loadSuccess(DecorateSubmitRefundDetailBean data) {
                        hideWaitDialog();
                        ToastUtils.showToast(data.getMsg());
                        // Notifies any EventBus subscribers that a refund was submitted, tagged
                        // with this activity's name.
                        EventBus.getDefault().post(new MessageEvent("", "DecorateRefundInfoActivity"));

                        // The submit response carries its own share data, which replaces what the
                        // detail load stored.
                        iconUrl = data.getResult().getIconUrl();
                        title = data.getResult().getTitle();
                        desc = data.getResult().getDesc();
                        url = data.getResult().getUrl();

                        shareBtn.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
                        // Opens sharing right away; share() returns at once when the response has
                        // no url.
                        share();
                    }

                    @Override
                    public void loadFailed(String mess) {
                        hideWaitDialog();
                        ToastUtils.showToast(mess);
                    }
                });
    }

    public void share() {
        // Needs a url from a load or a submit; title, icon and description are passed on as they
        // are, even if empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new ShareHelper(this).shareToDefaultPlatforms(url, title, iconUrl, desc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share flows started from this screen can complete;
        // super runs first.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
