/*
 * Loads and edits the invoice title for one source item identified by intent extras. initData
 * reads typeId, sourceId and sourceSn, then loadInvoiceTitle fetches the title through
 * InvoiceModel using typeId and sourceSn and fills the form. Title type 1 is personal and hides
 * the company fields; any other type fills them. The two CheckedTextViews are kept as an exclusive
 * pair by onViewClicked, and saveInvoiceTitle reads that pair to choose which fields to send with
 * type "1" or "2". The request identifies the item by sourceId and typeId and finishes the screen
 * on success. Each request shows the wait dialog, and both of its callbacks hide it.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.invoice.model.InvoiceModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceTitleBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

/**
 * 抬头管理
 */
public class InvoiceTitleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.asset_num_text)
    TextView assetNumText;
    @BindView(R.id.title_type_per_chk)
    CheckedTextView titleTypePerChk;
    @BindView(R.id.title_type_unit_chk)
    CheckedTextView titleTypeUnitChk;
    @BindView(R.id.ratepayer_name_edit)
    EditText ratepayerNameEdit;
    /**
     * Each company edit has a matching line view, and the two are always hidden or shown together.
     */
    @BindView(R.id.ratepayer_name_line)
    View ratepayerNameLine;
    @BindView(R.id.ratepayer_num_edit)
    EditText ratepayerNumEdit;
    @BindView(R.id.ratepayer_num_line)
    View ratepayerNumLine;
    @BindView(R.id.company_address_edit)
    EditText companyAddressEdit;
    @BindView(R.id.company_address_line)
    View companyAddressLine;
    @BindView(R.id.bank_name_edit)
    EditText bankNameEdit;
    @BindView(R.id.bank_name_line)
    View bankNameLine;
    @BindView(R.id.bank_num_edit)
    EditText bankNumEdit;
    @BindView(R.id.bank_num_line)
    View bankNumLine;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.phone_line)
    View phoneLine;
    @BindView(R.id.mail_edit)
    EditText mailEdit;
    @BindView(R.id.mail_line)
    View mailLine;

    /**
     * typeId is sent on both load and save. sourceSn is used only for loading, and sourceId only
     * for saving.
     */
    private String typeId;
    private String sourceId;
    private String sourceSn;
    private InvoiceModel invoiceModel;
    /**
     * Holds the last loaded result. The form is filled from it once and is not refreshed
     * afterwards.
     */
    private InvoiceTitleBean.InvoiceTitleItemBean titleItem;

    public static void start(Context context, String typeId, String sourceId, String sourceSn) {
        Intent intent = new Intent(context, InvoiceTitleActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("sourceId", sourceId);
        intent.putExtra("sourceSn", sourceSn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_title;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("抬头管理");

        typeId = getIntent().getStringExtra("typeId");
        sourceId = getIntent().getStringExtra("sourceId");
        sourceSn = getIntent().getStringExtra("sourceSn");

        // The model must exist before loadInvoiceTitle runs, because that method uses it
        // immediately.
        invoiceModel = new InvoiceModel();
        loadInvoiceTitle();
    }

    public void loadInvoiceTitle() {
        showWaitDialog();
        invoiceModel.getInvoiceTitle(typeId, sourceSn, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // The callback is raw, so data must actually be an InvoiceTitleBean or this cast
                // throws.
                InvoiceTitleBean invoiceTitleBean = (InvoiceTitleBean) data;
                handleTitle(invoiceTitleBean);
            }

            public void handleTitle(InvoiceTitleBean invoiceTitleBean) {
                hideWaitDialog();
                // A null result shows the server's message and leaves the form as it is.
                if (invoiceTitleBean.getResult() != null) {
                    titleItem = invoiceTitleBean.getResult();
                    assetNumText.setText(titleItem.getSourceSn());
                    mailEdit.setText(titleItem.getBuyerEmail());
                    // Only 1 counts as personal; any other value, 2 included, takes the company
                    // branch. The phone box shows takerPhone for personal titles and buyerPhone
                    // otherwise, matching what saveInvoiceTitle sends for each type.
                    if (titleItem.getTitleType() == 1) {
                        titleTypePerChk.setChecked(true);
                        titleTypeUnitChk.setChecked(false);
                        phoneEdit.setText(titleItem.getTakerPhone());
                        ratepayerNameEdit.setVisibility(View.GONE);
                        ratepayerNameLine.setVisibility(View.GONE);
                        ratepayerNumEdit.setVisibility(View.GONE);
                        ratepayerNumLine.setVisibility(View.GONE);
                        companyAddressEdit.setVisibility(View.GONE);
                        companyAddressLine.setVisibility(View.GONE);
                        bankNameEdit.setVisibility(View.GONE);
                        bankNameLine.setVisibility(View.GONE);
                        bankNumEdit.setVisibility(View.GONE);
                        bankNumLine.setVisibility(View.GONE);
                    } else {
                        // This branch changes no visibility, so the company fields keep whatever
                        // visibility they currently have.
                        titleTypePerChk.setChecked(false);
                        titleTypeUnitChk.setChecked(true);
                        ratepayerNameEdit.setText(titleItem.getBuyerTitle());
                        ratepayerNumEdit.setText(titleItem.getBuyerTaxpayerNum());
                        companyAddressEdit.setText(titleItem.getBuyerAddress());
                        bankNameEdit.setText(titleItem.getBuyerBankName());
                        bankNumEdit.setText(titleItem.getBuyerBankAccount());
                        phoneEdit.setText(titleItem.getBuyerPhone());
                    }
                } else {
                    ToastUtils.showToast(invoiceTitleBean.getMsg());
                }
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    @OnClick({R.id.save_button, R.id.title_type_per_chk, R.id.title_type_unit_chk, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Hiding the company fields keeps their typed text, but saveInvoiceTitle does not send
            // it while the personal box is checked. Phone and mail stay visible for both types.
            case R.id.title_type_per_chk:
                titleTypePerChk.setChecked(true);
                titleTypeUnitChk.setChecked(false);
                ratepayerNameEdit.setVisibility(View.GONE);
                ratepayerNameLine.setVisibility(View.GONE);
                ratepayerNumEdit.setVisibility(View.GONE);
                ratepayerNumLine.setVisibility(View.GONE);
                companyAddressEdit.setVisibility(View.GONE);
                companyAddressLine.setVisibility(View.GONE);
                bankNameEdit.setVisibility(View.GONE);
                bankNameLine.setVisibility(View.GONE);
                bankNumEdit.setVisibility(View.GONE);
                bankNumLine.setVisibility(View.GONE);
                break;
            case R.id.title_type_unit_chk:
                titleTypePerChk.setChecked(false);
                titleTypeUnitChk.setChecked(true);
                ratepayerNameEdit.setVisibility(View.VISIBLE);
                ratepayerNameLine.setVisibility(View.VISIBLE);
                ratepayerNumEdit.setVisibility(View.VISIBLE);
                ratepayerNumLine.setVisibility(View.VISIBLE);
                companyAddressEdit.setVisibility(View.VISIBLE);
                companyAddressLine.setVisibility(View.VISIBLE);
                bankNameEdit.setVisibility(View.VISIBLE);
                bankNameLine.setVisibility(View.VISIBLE);
                bankNumEdit.setVisibility(View.VISIBLE);
                bankNumLine.setVisibility(View.VISIBLE);
                break;
            case R.id.save_button:
                saveInvoiceTitle();
                break;
        }
    }

    /**
     * Every field starts as "" and is filled only when the checked type uses it, so unused fields
     * are sent as empty strings.
     */
    public void saveInvoiceTitle() {
        String ratepayerName = "";
        String ratepayerNum = "";
        String companyAddress = "";
        String bankName = "";
        String bankNum = "";
        String phone = "";
        String email = "";
        String takerPhone = "";
        String titleType = "";
        // For a personal title only takerPhone and email carry values, and phone stays "".
        if (titleTypePerChk.isChecked()) {
            takerPhone = phoneEdit.getText().toString();
            email = mailEdit.getText().toString();
            titleType = "1";
        } else {
            ratepayerName = ratepayerNameEdit.getText().toString();
            // Company titles require a taxpayer name and number, checked in that order. An empty
            // name toasts and returns before the number is read. The other company fields may be
            // empty.
            if (TextUtils.isEmpty(ratepayerName)) {
                ToastUtils.showToast("请输入纳税人名称");
                return;
            }
            ratepayerNum = ratepayerNumEdit.getText().toString();
            if (TextUtils.isEmpty(ratepayerNum)) {
                ToastUtils.showToast("请输入纳税人识别号");
                return;
            }
            companyAddress = companyAddressEdit.getText().toString();
            bankName = bankNameEdit.getText().toString();
            bankNum = bankNumEdit.getText().toString();
            phone = phoneEdit.getText().toString();
            email = mailEdit.getText().toString();
            titleType = "2";
        }
        if (TextUtils.isEmpty(titleType)) {
            return;
        }
        showWaitDialog();
        // The argument order must match updateInvoiceTitle's parameters. sourceId comes first and
        // typeId is passed last, just before the callback.
        invoiceModel.updateInvoiceTitle(sourceId, ratepayerName, ratepayerNum, companyAddress, bankName, bankNum, phone, email, takerPhone, titleType, typeId, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                hideWaitDialog();
                ToastUtils.showToast(data.getMsg());
                // The screen closes only on success. A failure keeps the form and its input so the
                // user can retry.
                finish();
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }
}
