/*
 * Shows a menu of owner-service entries, where each row's click listener starts another screen.
 * The house certification row and the house audit row both open HouseAuthListActivity, with
 * authType 2 and 1, which sets that screen's mode. The face-photo row passes faceCheckAccess as an
 * extra, and the repair row tells WorkManageActivity which screen it was opened from.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.invoice.activity.SearchInvoiceAssetActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * Description: 业主服务
 */
public class ProprietorServiceActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * ivRight and tvRight get no listener here, but they must still exist in the layout because
     * binding requires them.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.ll_fix)
    LinearLayout llFix;
    @BindView(R.id.ll_house_auth)
    LinearLayout houseAuth;//房屋认证
    @BindView(R.id.ll_house_audit)
    LinearLayout houseAudit;//房屋审核
    @BindView(R.id.ll_invoice_title)
    LinearLayout invoiceTitle;//发票抬头

    /**
     * Nothing in this class changes it, so ReviewPhotoListActivity always receives "0" as the
     * "faceCheckFeatureAccess" extra.
     */
    private String faceCheckAccess = "0";


    @Override
    public int getLayoutId() {
        return R.layout.activity_proprietor_service;
    }

    @Override
    protected void initData() {
        // Binding must run before the listeners below are set on the bound views.
        ButterKnife.bind(this);
        tvTitle.setText("业主服务");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProprietorServiceActivity.this, ReviewPhotoListActivity.class).putExtra("faceCheckFeatureAccess", faceCheckAccess));
            }
        });
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProprietorServiceActivity.this, ReviewRegisterListActivity.class));
            }
        });
        llFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "intentFrom" value lets WorkManageActivity see that it was opened from this
                // screen.
                startActivity(new Intent(ProprietorServiceActivity.this, WorkManageActivity.class).putExtra("intentFrom", "proprietorService"));
            }
        });
        houseAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authType 2 opens the list in view mode, where rows with status 5 can be unbound.
                startActivity(new Intent(ProprietorServiceActivity.this, HouseAuthListActivity.class).putExtra("authType", 2));
            }
        });
        houseAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authType 1 opens the same list in audit mode, with the audit title and approval
                // on tap.
                startActivity(new Intent(ProprietorServiceActivity.this, HouseAuthListActivity.class).putExtra("authType", 1));
            }
        });
        invoiceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProprietorServiceActivity.this, SearchInvoiceAssetActivity.class));
            }
        });

    }

}
