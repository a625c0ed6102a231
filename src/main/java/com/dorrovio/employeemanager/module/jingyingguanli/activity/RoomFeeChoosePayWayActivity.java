/*
 * Takes a fee payment for a room or other source: it reads the source ids, amount and selected fee
 * items from the launching intent, shows the amount and the invoice title, lists the payment
 * modes, and on commit creates an order and opens a payment web page for it. Loading runs as a
 * chain: initData calls loadInvoiceTitle, whose success callback calls loadPayWayList, so the one
 * wait dialog shown at the start is hidden only by the pay-way callback or by a failure. submitPay
 * picks one of three order requests from itemType and feeType, and each success goes to
 * openPayWebView, which forwards the order result and the stored fields to
 * RoomFeePayWebViewActivity. A "PaySuccess" message event closes the screen.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.invoice.model.InvoiceModel;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomFeeChoosePayWayListAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceTitleBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomFeeChoosePayWayListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PayOrderCloudAccountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryRoomByOwnerInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the payment inputs in fields set once in initData and read later by the order requests and
 * by openPayWebView.
 */
public class RoomFeeChoosePayWayActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.asset_name_text)
    TextView assetNameText;
    @BindView(R.id.huzhu_text)
    TextView huzhuText;
    @BindView(R.id.huzhu_layout)
    LinearLayout huzhuLayout;
    @BindView(R.id.taitouleixing_layout)
    LinearLayout taitouleixingLayout;
    @BindView(R.id.taitouleixing_text)
    TextView taitouleixingText;

    @BindView(R.id.taitoumingcheng_text)
    TextView taitoumingchengText;
    @BindView(R.id.taitoumingcheng_layout)
    LinearLayout taitoumingchengLayout;

    @BindView(R.id.gongsishuihao_text)
    TextView gongsishuihaoText;
    @BindView(R.id.gongsishuihao_layout)
    LinearLayout gongsishuihaoLayout;

    @BindView(R.id.zhucedizhi_text)
    TextView zhucedizhiText;
    @BindView(R.id.zhucedizhi_layout)
    LinearLayout zhucedizhiLayout;
    @BindView(R.id.zhucedianhua_text)
    TextView zhucedianhuaText;
    @BindView(R.id.zhucedianhua_layout)
    LinearLayout zhucedianhuaLayout;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.zhuceyouxiang_text)
    TextView zhuceyouxiangText;
    @BindView(R.id.zhuceyouxiang_layout)
    LinearLayout zhuceyouxiangLayout;
    @BindView(R.id.invoice_layout)
    LinearLayout invoiceLayout;
    /**
     * Points at this activity, used as the Context for the layout manager and the adapter.
     */
    private Context mContext;


    private RoomModel roomModel;
    private RoomFeeChoosePayWayListAdapter payWayAdapter;
    /**
     * Shared by reference with payWayAdapter, so it is refilled in place rather than replaced and
     * the adapter sees the new items.
     */
    private List<RoomFeeChoosePayWayListResponseBean.RoomFeeChoosePayWayItemBean> payWayItems;

    /**
     * Which intent keys fill these depends on feeType; see initData.
     */
    private String sourceId;
    private String sourceType;
    private String sourceSn;
    private String money;
    /**
     * Set only when feeType is not "9113"; a non-empty value sends submitPay to
     * payByCloudAccountItemType.
     */
    private String itemType;
    private String feeTypeName;
    private String feeType;
    /**
     * moneyId, mobile and userName are set only when feeType is "9113" and are read only by
     * payByMxkOrderCloud.
     */
    private String moneyId;
    private String mobile;
    private String userName;

    /**
     * Both initial lists are replaced in initData by the intent extras, so each one is null when
     * its extra is absent.
     */
    ArrayList<RoomFeeListBean.ResultBean.ListBean> chooseList = new ArrayList<>();
    ArrayList<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean> chooseList2 = new ArrayList<>();
    
    private InvoiceModel invoiceModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_fee_choose_pay_way;
    }

    @Override
    protected void initData() {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        mContext = this;

        // "9113" takes room-style keys (roomId, roomCode) plus the mobile, money id and user name;
        // any other value, including null, takes the generic sourceId and sourceSn keys plus
        // itemType.
        feeType = getIntent().getStringExtra("feeType");
        if ("9113".equals(feeType)) {
            sourceId = getIntent().getStringExtra("roomId");
            sourceSn = getIntent().getStringExtra("roomCode");
            mobile = getIntent().getStringExtra("mobile");
            moneyId = getIntent().getStringExtra("moneyId");
            userName = getIntent().getStringExtra("userName");
        } else {
            sourceId = getIntent().getStringExtra("sourceId");
            sourceSn = getIntent().getStringExtra("sourceSn");
            itemType = getIntent().getStringExtra("itemType");
        }

        feeTypeName = getIntent().getStringExtra("feeTypeName");
        sourceType = getIntent().getStringExtra("sourceType");

        // Unchecked casts of serialized lists; payByCloudAccount later sends one of them as JSON.
        chooseList = (ArrayList<RoomFeeListBean.ResultBean.ListBean>) getIntent().getSerializableExtra("chooseList");
        chooseList2 = (ArrayList<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean>) getIntent().getSerializableExtra("chooseList2");

        money = getIntent().getStringExtra("money");
        tvTitle.setText("确认收款");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        payWayItems = new ArrayList<>();
        payWayAdapter = new RoomFeeChoosePayWayListAdapter(mContext, payWayItems);
        recycler.setAdapter(payWayAdapter);

        // Falls back to the "其他" label when no fee type name was passed.
        tvType.setText(TextUtils.isEmpty(feeTypeName) ? "其他" : feeTypeName);
        tvMoney.setText(money);
        tvMoney2.setText(money);
        // Seeds the owner name from the first selected fee item; the invoice title response may
        // overwrite it, and the text in this view is what the order requests send as the owner
        // name.
        if (chooseList != null && chooseList.size() > 0) {
            huzhuText.setText(chooseList.get(0).getCustomerName());
        }

        roomModel = new RoomModel();
        invoiceModel = new InvoiceModel();
        // Starts the load chain; the pay-way list is requested only after the invoice title
        // succeeds.
        loadInvoiceTitle();
    }
    
    /**
     * 获取开票抬头
     */
    public void loadInvoiceTitle() {
        // Stays up through both requests; only loadPayWayList's callback or a failure in either
        // request hides it.
        showWaitDialog();
        invoiceModel.getInvoiceTitle(sourceType, sourceSn, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                showInvoiceTitle((InvoiceTitleBean)o);
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }

            private void showInvoiceTitle(InvoiceTitleBean responseBean){
                // Called before the result is examined, so the payment modes load whether or not a
                // title came back.
                loadPayWayList();

                InvoiceTitleBean.InvoiceTitleItemBean result = responseBean.getResult();
                if (result != null) {
                    assetNameText.setText(responseBean.getResult().getSourceName());
                    huzhuLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getOwnerName()) ? View.GONE : View.VISIBLE);
                    huzhuText.setText(responseBean.getResult().getOwnerName());
                    // The title type row is visible only for type 1 or 2, but the else branch
                    // below fills the company rows for any type other than 1, so for other types
                    // those rows can show while the type row is hidden.
                    taitouleixingLayout.setVisibility((responseBean.getResult().getTitleType() == 1 || responseBean.getResult().getTitleType() == 2) ? View.VISIBLE : View.GONE);
                    // 个人 and 企业
                    if (responseBean.getResult().getTitleType() == 1) {
                        // 1：个人
                        taitouleixingText.setText("个人");
                        // A personal title shows only phone and email; each row is hidden when its
                        // value is empty.
                        taitoumingchengLayout.setVisibility(View.GONE);
                        gongsishuihaoLayout.setVisibility(View.GONE);
                        zhucedizhiLayout.setVisibility(View.GONE);
                        zhucedianhuaLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getTakerPhone()) ? View.GONE : View.VISIBLE);
                        zhucedianhuaText.setText(responseBean.getResult().getTakerPhone());
                        zhuceyouxiangLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerEmail()) ? View.GONE : View.VISIBLE);
                        zhuceyouxiangText.setText(responseBean.getResult().getBuyerEmail());
                    } else {
                        // 其他：企业
                        taitouleixingText.setText("企业");
                        // Each company row is shown only when its value is non-empty, for example
                        // an empty tax number hides just that row.
                        taitoumingchengLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerTitle()) ? View.GONE : View.VISIBLE);
                        taitoumingchengText.setText(responseBean.getResult().getBuyerTitle());

                        gongsishuihaoLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerTaxpayerNum()) ? View.GONE : View.VISIBLE);
                        gongsishuihaoText.setText(responseBean.getResult().getBuyerTaxpayerNum());
                        zhucedizhiLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerAddress()) ? View.GONE : View.VISIBLE);
                        zhucedizhiText.setText(responseBean.getResult().getBuyerAddress());
                        zhucedianhuaLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerPhone()) ? View.GONE : View.VISIBLE);
                        zhucedianhuaText.setText(responseBean.getResult().getBuyerPhone());

                        zhuceyouxiangLayout.setVisibility(TextUtils.isEmpty(responseBean.getResult().getBuyerEmail()) ? View.GONE : View.VISIBLE);
                        zhuceyouxiangText.setText(responseBean.getResult().getBuyerEmail());
                    }
                } else {
                    // With no title result the whole invoice block is hidden, and assetNameText
                    // and the owner name keep whatever they already show.
                    invoiceLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Fetches the available payment modes into the adapter; called only from the invoice title
     * success path.
     */
    public void loadPayWayList() {
        roomModel.getPayWayList(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                showPayWayList((RoomFeeChoosePayWayListResponseBean) o);
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }

            private void showPayWayList(RoomFeeChoosePayWayListResponseBean responseBean) {
                // Ends the wait dialog that loadInvoiceTitle opened.
                hideWaitDialog();
                if (responseBean != null && responseBean.getResult().size() > 0) {
                    // Preloads the adapter with the first entry's mode and name, so submitPay gets
                    // a non-empty mode as long as that first entry has one.
                    payWayAdapter.setPayMode(responseBean.getResult().get(0).getPayMode());
                    payWayAdapter.setPayTypeName(responseBean.getResult().get(0).getPayTypeName());
                    // Clear and addAll keep the list instance the adapter holds, then
                    // notifyDataSetChanged redraws it.
                    payWayItems.clear();
                    payWayItems.addAll(responseBean.getResult());
                    payWayAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(responseBean.getMsg());
                }
            }
        });
    }

    /**
     * Routes the order request: a non-empty itemType always wins; otherwise feeType "9113" maps to
     * 0 and goes to payByMxkOrderCloud, while "9112" (mapped to 1) and every other value fall to
     * payByCloudAccount.
     */
    void submitPay() {
        String payMode = payWayAdapter.getPayMode();
        // Stops with a prompt when the adapter holds no selected mode.
        if (TextUtils.isEmpty(payMode)) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        if (!TextUtils.isEmpty(itemType)) {
            payByCloudAccountItemType(payMode);
            return;
        }

        int feeTypeInt;
        // A null feeType cannot reach this switch only if itemType was non-empty, since the
        // generic branch of initData is the only one that sets itemType.
        switch (feeType) {
            case "9113":
                feeTypeInt = 0;
                break;
            case "9112":
                feeTypeInt = 1;
                break;
            default:
                feeTypeInt = -1;
                break;
        }

        switch (feeTypeInt) {
            case 0:
                payByMxkOrderCloud(payMode);
                break;
            default:
                payByCloudAccount(payMode);
                break;
        }
    }


    /**
     * Creates an order for the itemType path, sending the owner name as currently shown in
     * huzhuText.
     */
    public void payByCloudAccountItemType(String payMode) {
        showWaitDialog();
        roomModel.payOrderItemTypeCloudAccount(this, sourceType,
                sourceSn, payMode,
                huzhuText.getText().toString(), itemType, new LoadCallback() {
                    @Override
                    public void loadSuccess(Object o) {
                        handlePayOrder((PayOrderCloudAccountBean) o);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }

                    private void handlePayOrder(PayOrderCloudAccountBean payOrderCloudAccountBean) {
                        openPayWebView(payMode, payOrderCloudAccountBean);
                    }
                });
    }

    /**
     * Creates an order from the "9113" fields (mobile, moneyId, sourceId, userName) gathered in
     * initData.
     */
    public void payByMxkOrderCloud(String payMode) {
        showWaitDialog();
        roomModel.payMxkOrderCloud(this, mobile, moneyId, sourceId, userName,
                payMode, new LoadCallback() {

                    @Override
                    public void loadSuccess(Object o) {
                        handlePayOrder((PayOrderCloudAccountBean) o);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }

                    private void handlePayOrder(PayOrderCloudAccountBean payOrderCloudAccountBean) {
                        openPayWebView(payMode, payOrderCloudAccountBean);
                    }
                });
    }

    /**
     * Creates an order for the selected fee items, which are serialized to JSON with Gson.
     */
    public void payByCloudAccount(String payMode) {
        showWaitDialog();
        roomModel.payOrderCloudAccount2(this, sourceType,
                sourceSn, payMode,
                huzhuText.getText().toString(), new Gson().toJson((sourceType.equals("all") ? chooseList2 : chooseList)), new LoadCallback() {
                    @Override
                    public void loadSuccess(Object o) {
                        handlePayOrder((PayOrderCloudAccountBean) o);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }

                    private void handlePayOrder(PayOrderCloudAccountBean payOrderCloudAccountBean) {
                        openPayWebView(payMode, payOrderCloudAccountBean);
                    }
                });
    }

    /**
     * Hides the dialog opened by the order request, then builds the payment page URL from
     * ApiClient.HOST, the logged-in employee id, the chosen mode and the order number, amount and
     * remark from the response, plus the fee name, source number and source type.
     */
    public void openPayWebView(String payMode, PayOrderCloudAccountBean responseBean) {
        hideWaitDialog();
        startActivity(
                new Intent(this, RoomFeePayWebViewActivity.class)
                        .putExtra("webUrl",
                                ApiClient.HOST + "managementViewService/tlPayAddCloudCostOrderV3?empId=" +
                                        LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId() +
                                        "&payMode=" + payMode +
                                        "&orderNo=" + responseBean.getResult().getOrderNo()
                                        + "&realMoney=" + responseBean.getResult().getRealMoney()
                                        + "&remark=" + responseBean.getResult().getRemark()
                                        + "&itemTypeName=" + feeTypeName + "&roomNo=" + sourceSn + "&typeId=" + sourceType
                        )
                        .putExtra("paymoney", responseBean.getResult().getRealMoney())
                        .putExtra("payway", payWayAdapter.getPayTypeName())
                        .putExtra("feeType", feeType)
                        .putExtra("roomId", sourceId)
                        .putExtra("roomCode", sourceSn)
                        .putExtra("sourceType", sourceType)

        );
    }

    /**
     * Only the commit button is bound to this handler; the id check guards the single case.
     */
    @OnClick({R.id.btn_commit})
    void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            submitPay();
        }
    }


    /**
     * Closes this screen when the success page posts its "PaySuccess" message, so going back does
     * not return to a paid order.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("RoomFeePaySuccessActivity".equals(event.ctrl)) {
            if ("PaySuccess".equals(event.getMessage())) {
                finish();
            }
        }
    }
}
