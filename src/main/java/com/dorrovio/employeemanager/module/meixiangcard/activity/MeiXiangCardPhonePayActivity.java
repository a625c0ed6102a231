/*
 * Takes a customer's phone number, looks up the card owners registered to it, and submits the card
 * payment for that number. Consumption items, workers, site, key and amount arrive as intent
 * extras and are passed through to the pay request unchanged. A lookup fills the shared owner list
 * and records which number it matched. The pay button checks that record, so a successful lookup
 * of the current text must come before pay. After a successful payment the success screen opens
 * and this one finishes with RESULT_OK.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.meixiangcard.adapter.MxCardOwnerInfoListAdapter;
import com.dorrovio.employeemanager.module.meixiangcard.model.MxCardModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardOwnerInfoListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectConsuItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectWorkerItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.utils.ValidateUtils;

import java.util.ArrayList;

/**
 * 手机号输入，支付
 */
public class MeiXiangCardPhonePayActivity extends BaseActivity {

    @BindView(R.id.searchWord)
    EditText searchWord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.context_layout)
    LinearLayout contextLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 消费项目列表
     */
    private ArrayList<MxCardSelectConsuItemBean> consumeItems;
    private ArrayList<MxCardSelectWorkerItemBean> workerItems;
    private ArrayList<MxCardOwnerInfoListRspBean.MxCardOwnerInfoItemBean> ownerInfoList;
    private MxCardOwnerInfoListAdapter adapter;
    private MxCardModel model;
    private String money;
    private String siteId;
    private String siteName;
    private String secretKey;
    /**
     * The number whose owners the list shows.
     */
    private String ownerPhone;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        tvTitle.setText("手机号核销");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        model = new MxCardModel();
        // Without an intent every extra stays null, and pay sends those nulls as they are.
        if (getIntent() != null) {
            consumeItems = (ArrayList<MxCardSelectConsuItemBean>) getIntent().getSerializableExtra("consus");
            workerItems = (ArrayList<MxCardSelectWorkerItemBean>) getIntent().getSerializableExtra("workers");
            siteId = getIntent().getStringExtra("siteId");
            siteName = getIntent().getStringExtra("siteName");
            secretKey = getIntent().getStringExtra("secretKey");
            money = getIntent().getStringExtra("money");
        }
        // Lookups clear and refill this same list and then notify the adapter. Replacing the
        // instance would leave the adapter showing a stale list.
        ownerInfoList = new ArrayList<>();
        adapter = new MxCardOwnerInfoListAdapter(this, ownerInfoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
                // Only the keyboard's search action starts a lookup. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    loadOwnerInfo();
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mei_xiang_card_phone_pay;
    }

    @OnClick({R.id.pay_btn, R.id.searchBtn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                loadOwnerInfo();
                break;
            case R.id.pay_btn:
                // Example: a lookup of number A that finds owners sets ownerPhone to A. If the
                // text is then edited to B, B fails the equals check and pay stays blocked until B
                // is looked up.
                String search = searchWord.getText().toString();
                // Pay needs text that is non-empty, passes the phone check, and has at least one
                // owner found by a lookup of this very number. Otherwise only a toast is shown.
                if (TextUtils.isEmpty(search) || ownerInfoList.size() <= 0 || !ValidateUtils.isPhoneNumber(search)
                        || !search.equals(ownerPhone)) {
                    ToastUtils.showToast("请输入正确手机号，查找用户信息！");
                    return;
                }
                pay();
                break;
        }
    }

    public void pay() {
        showWaitDialog();
        // The request uses the field's current text, which the check above has just matched to
        // ownerPhone. The wait dialog opened here is closed in both callbacks.
        model.mxCardPay("", searchWord.getText().toString(), siteId, siteName, secretKey, money, consumeItems, workerItems, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean response) {
                hideWaitDialog();

                // The success screen starts before this one finishes, and RESULT_OK tells the
                // caller that the payment went through.
                startActivity(new Intent(MeiXiangCardPhonePayActivity.this, MeiXiangCardPaySuccessActivity.class));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
                hideWaitDialog();
            }
        });
    }

    public void loadOwnerInfo() {
        showWaitDialog();
        // The number is captured before the request, so ownerPhone records the text that was
        // actually looked up even if the field changes while waiting.
        final String phone = searchWord.getText().toString();
        model.mxCardOwnerInfo(phone, new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                handleOwnerInfo((MxCardOwnerInfoListRspBean) response);
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
                // A failed lookup empties the list, and that alone blocks pay through the size
                // check, though ownerPhone keeps its old value.
                ownerInfoList.clear();
                adapter.notifyDataSetChanged();
                contextLayout.setVisibility(View.GONE);
                rlEmptyContent.setVisibility(View.VISIBLE);
                hideWaitDialog();
            }

            public void handleOwnerInfo(MxCardOwnerInfoListRspBean bean) {
                hideWaitDialog();
                ownerInfoList.clear();
                // A null or empty result shows the empty panel and the server message. ownerPhone
                // changes only when owners are found.
                if (bean.getResult() == null || bean.getResult().size() <= 0) {
                    contextLayout.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(bean.getMsg());
                } else {
                    ownerInfoList.addAll(bean.getResult());
                    ownerPhone = phone;
                    contextLayout.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }
}
