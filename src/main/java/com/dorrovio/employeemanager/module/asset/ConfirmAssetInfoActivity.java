/*
 * Shows one asset's details and lets the user record it as counted for a plan bill, either through
 * the server or in the local database, then returns to a QR scan for the next asset. Callers
 * launch it with the start methods, whose extras initData reads back before showAssetInfo picks a
 * data source: the server when online, otherwise the passed item or a local query. The confirm
 * button posts to the server or sets the local record's status. Exits mostly go through
 * scanQrCodeAndExit, which outside detail mode reopens the scanner, relaunches this screen with
 * the scanned code and finishes this one.
 */
package com.dorrovio.employeemanager.module.asset;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.greendao.UserAssetDetailTableBean;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataDetailInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import okhttp3.RequestBody;
import rx.functions.Action1;

/**
 * 确认资产信息
 */
public class ConfirmAssetInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.confirm_asset_info_partName)
    TextView partName;
    @BindView(R.id.confirm_asset_info_category)
    TextView category;
    @BindView(R.id.confirm_asset_info_actionstatus)
    TextView actionstatus;
    @BindView(R.id.confirm_asset_info_name)
    TextView name;
    @BindView(R.id.confirm_asset_info_uuid)
    TextView uuid;
    @BindView(R.id.confirm_asset_info_buyPrice)
    TextView buyPrice;
    @BindView(R.id.confirm_asset_info_wboutDate)
    TextView wboutDate;
    @BindView(R.id.confirm_asset_info_supplierName)
    TextView supplierName;
    @BindView(R.id.confirm_asset_info_brand)
    TextView brand;
    @BindView(R.id.confirm_asset_info_loc)
    TextView locction;
    @BindView(R.id.confirm_asset_info_usedName)
    TextView usedName;
    @BindView(R.id.confirm_asset_info_confirm_btn)
    Button confirmBtn;

    /**
     * Key of the asset for every query and request; taken from the extra, or from the item's uuid
     * when only an item was passed.
     */
    private String assetNum;
    /**
     * Plan bill id sent with online confirmation and used to filter both local queries.
     */
    private String resBillId;
    /**
     * Chooses server or local database for both loading and confirming.
     */
    private boolean isOnline = false;
    /**
     * Detail-only mode: hides the confirm button and makes scanQrCodeAndExit just finish.
     */
    private boolean isShowDetail = false;
    /**
     * Built lazily once by initQrConfig and reused for later scans.
     */
    private QrConfig qrConfig;
    /**
     * Set only by startByAssetItem; offline, it is shown directly without a database lookup.
     */
    private AssetDataDetailtemBean assetItem;

    /**
     * Same as startByAssetNumWithDetail with detail mode off, so the confirm button is shown.
     */
    public static void startByAssetNum(Activity activity, String assetNum, boolean isOnline,String resBillId) { // 根据资产编号跳转页面
        startByAssetNumWithDetail(activity, assetNum, isOnline, false,resBillId);
    }

    public static void startByAssetNumWithDetail(Activity activity, String assetNum, boolean isOnline, boolean isShowDetail,String resBillId) { // 根据资产编号跳转页面
        // The extra keys here must match the ones initData reads back.
        Intent intent = new Intent(activity, ConfirmAssetInfoActivity.class);
        intent.putExtra("assetNum", assetNum);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("isShowDetail", isShowDetail);
        intent.putExtra("resBillId", resBillId);
        activity.startActivity(intent);
    }

    /**
     * Carries the whole item and its bill id, and puts no asset number extra.
     */
    public static void startByAssetItem(Activity activity, AssetDataDetailtemBean item, boolean isOnline, boolean isShowDetail, String resBillId) { //  根据资产信息跳转页面
        Intent intent = new Intent(activity, ConfirmAssetInfoActivity.class);
        // Read back in initData with getSerializableExtra; since no assetNum extra is put,
        // initData falls back to this item's uuid as the asset number.
        intent.putExtra("assetItem", item);
        intent.putExtra("isOnline", isOnline);
        intent.putExtra("isShowDetail", isShowDetail);
        intent.putExtra("resBillId", resBillId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        // The left title button leaves through the scan flow rather than a plain finish.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQrCodeAndExit();
            }
        });

        if (getIntent() != null) {
            assetNum = getIntent().getStringExtra("assetNum");
            // The current field values, false, are the defaults when an extra is absent.
            isOnline = getIntent().getBooleanExtra("isOnline", isOnline);
            isShowDetail = getIntent().getBooleanExtra("isShowDetail", isShowDetail);
            assetItem = (AssetDataDetailtemBean) getIntent().getSerializableExtra("assetItem");
            // Example: a screen opened from startByAssetItem has no assetNum, so the item's uuid
            // becomes the key.
            if (StringUtils.isEmpty(assetNum) && assetItem != null) {
                assetNum = assetItem.getUuid();
            }
            resBillId = getIntent().getStringExtra("resBillId");
        }

        // With neither an asset number nor an item there is nothing to show; the return stops the
        // view setup after finish.
        if (StringUtils.isEmpty(assetNum) && assetItem == null) {
            ToastUtils.showToast("数据无效，请重试!");
            finish();
            return;
        }

        tvTitle.setText("资产详情");
        confirmBtn.setText(isOnline ? "在线盘点" : "离线盘点");
        // Detail mode hides confirmation entirely; the label only reflects online or offline.
        confirmBtn.setVisibility(isShowDetail ? View.GONE : View.VISIBLE);
        showAssetInfo();
    }

    /* 显示资产信息 */
    public void showAssetInfo() {
        // The wait dialog is hidden on every path: here in the offline branches, and in the
        // request callbacks for the online one.
        showWaitDialog();
        if (isOnline) {
            loadAssetDetailFromServer();
        } else {
            if (assetItem != null) { //资产信息直接给到
                partName.setText(assetItem.getPartName());
                category.setText(assetItem.getCategory());
                // Only "1" shows 在用; any other value, null included, shows 报废.
                actionstatus.setText("1".equals(assetItem.getActionstatus()) ? "在用" : "报废");
                name.setText(assetItem.getName());
                uuid.setText(assetItem.getUuid());
                buyPrice.setText(assetItem.getBuyPrice());
                wboutDate.setText(assetItem.getWboutDate());
                supplierName.setText(assetItem.getSupplierName());
                brand.setText(assetItem.getBrand());
                locction.setText(assetItem.getLoc());
                usedName.setText(assetItem.getUsedName());
                hideWaitDialog();
            } else { // 资产信息需要根据资产编号查询
                // Finds the asset row whose uuid also has a user record for the logged-in employee
                // and this bill; the first match is shown.
                List<AssetDataDetailTableBean> list = EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw(
                        "where uuid in(select uuid from USER_ASSET_DETAIL_TABLE_BEAN where uuid=? and empId=? and resbillid=?)", new String[]{assetNum, LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),resBillId});
                if (list != null && list.size() > 0) {
                    AssetDataDetailTableBean bean = list.get(0);
                    partName.setText(bean.getPartName());
                    category.setText(bean.getCategory());
                    actionstatus.setText("1".equals(bean.getActionstatus()) ? "在用" : "报废");
                    name.setText(bean.getName());
                    uuid.setText(bean.getUuid());
                    buyPrice.setText(bean.getBuyPrice());
                    wboutDate.setText(bean.getWboutDate());
                    supplierName.setText(bean.getSupplierName());
                    brand.setText(bean.getBrand());
                    locction.setText(bean.getLoc());
                    usedName.setText(bean.getUsedName());
                } else {
                    // The dialog's OK button leads to scanQrCodeAndExit, so a missing asset leaves
                    // this screen.
                    showMessageDialog("资产信息未找到!");
                }
                hideWaitDialog();
            }
        }

    }

    /* 初始化二维码配置信息 */
    public void initQrConfig() {
        // Keeps a single config instance across repeated scans.
        if (qrConfig != null) {
            return;
        }
        qrConfig = new QrConfig.Builder()
                .setDesText("扫一扫")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setCornerColor(Color.WHITE)//设置扫描框颜色
                .setLineColor(Color.WHITE)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setScanType(3)//设置扫码类型
                .setScanViewType(1)//设置扫描框类型
                .setCustombarcodeformat(25)//此项只有在扫码类型为TYPE_CUSTOM时才有效
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(false)//从相册选择二维码之后再次截取二维码
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText("资产盘点")//设置Tilte文字
                .setBackImageRes(R.drawable.back_white)
                .setTitleBackgroudColor(Color.parseColor("#FB6920"))//设置状态栏颜色
                .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                .setShowZoom(true)//是否开始滚动变焦
                .setAutoZoom(true)//是否开启自动缩放
                .setFingerZoom(false)//是否开始双指缩放
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //设置屏幕的方向SCREEN_ORIENTATION_LANDSCAPE横屏, SCREEN_ORIENTATION_PORTRAIT竖屏
                .setDoubleEngine(false)//双引擎识别
                .setOpenAlbumText("选择二维码")//打开相册按钮的文字内容
                .setLooperScan(false)//是否循环扫码，扫完不关闭
                .setLooperWaitTime(5 * 1000)//循环扫码的时间间隔
                .setScanLineStyle(1)//扫描线的样式
                .setAutoLight(true)//光线足够时是否自动关闭闪光灯
                .setShowVibrator(false)//扫码成功是否震动
                .create();
    }


    /* 根据资产编号从服务器上拉取资产详情*/
    public void loadAssetDetailFromServer() {
        // The detail lookup sends only the asset number, not the bill or employee.
        RequestBody body = NetUtils.createRequestBody("uuid", assetNum);
        // Runs on the schedulers from RxSchedulers and is tied to this activity's lifecycle
        // through bindToLifecycle.
        ApiClient.createService(ApiService.class).getResInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<GetAssetDataDetailInfoBean>() {
                    @Override
                    public void customonNext(GetAssetDataDetailInfoBean object) {
                        handleResult(object);
                    }

                    public void handleResult(GetAssetDataDetailInfoBean assetDetailInfoBean) {
                        hideWaitDialog();
                        // Success needs both status 1 and a non-null result; anything else shows
                        // the not-found dialog.
                        if (assetDetailInfoBean.getStatus() == 1 && assetDetailInfoBean.getResult() != null) {
                            partName.setText(assetDetailInfoBean.getResult().getPartName());
                            category.setText(assetDetailInfoBean.getResult().getCategory());
                            actionstatus.setText("1".equals(assetDetailInfoBean.getResult().getActionstatus()) ? "在用" : "报废");
                            name.setText(assetDetailInfoBean.getResult().getName());
                            uuid.setText(assetDetailInfoBean.getResult().getUuid());
                            buyPrice.setText(assetDetailInfoBean.getResult().getBuyPrice());
                            wboutDate.setText(assetDetailInfoBean.getResult().getWboutDate());
                            supplierName.setText(assetDetailInfoBean.getResult().getSupplierName());
                            brand.setText(assetDetailInfoBean.getResult().getBrand());
                            locction.setText(assetDetailInfoBean.getResult().getLoc());
                            usedName.setText(assetDetailInfoBean.getResult().getUsedName());
                        } else {
                            showMessageDialog("资产信息不存在！");
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        // Errors use the same dialog, so confirming it also exits through the scan
                        // flow.
                        showMessageDialog(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }

    /**
     * Not cancelable, so the only way out is OK, which dismisses the dialog and runs
     * scanQrCodeAndExit.
     */
    public void showMessageDialog(String msg) {
        new AlertDialog.Builder(this).setTitle("提示: ").setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        scanQrCodeAndExit();
                    }
                })
                .show();
    }

    @OnClick(R.id.confirm_asset_info_confirm_btn)
    public void onViewClicked() {
        // Online sends the count to the server; offline marks the local user record instead.
        if (isOnline) {
            confirmOnline();
        } else {
            //离线盘点
            List<UserAssetDetailTableBean> list = EntityCacheManager.getInstance().getUserAssetDetailRepository().queryRaw("where empId=? and uuid=? and resbillid=?", new String[]{LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), assetNum,resBillId});
            if (list != null && list.size() > 0) {
                UserAssetDetailTableBean bean = list.get(0);
                // Status "2" is the value this screen writes for a counted asset.
                bean.setStatus("2");
                // The screen closes and scans again only when the update reports success; on
                // failure the user stays here to retry.
                if (EntityCacheManager.getInstance().getUserAssetDetailRepository().update(bean)) {
                    ToastUtils.showToast("盘点成功！");
                    scanQrCodeAndExit();
                }else{
                    ToastUtils.showToast("盘点失败！");
                }
            } else {
                ToastUtils.showToast("盘点失败！");
            }
        }
    }

    public void confirmOnline() {
        showWaitDialog();
        // Sends the asset number, bill id and the logged-in employee's id and name.
        RequestBody body = NetUtils.createRequestBody("uuid", assetNum, "resBillId", resBillId, "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "empName", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName());
        ApiClient.createService(ApiService.class).fixedPdByPlan(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        hideWaitDialog();
                        // Status 1 counts as success; otherwise the server's message is shown and
                        // the screen stays.
                        if (object.getStatus() == 1) {
                            ToastUtils.showToast("盘点成功！");
                            scanQrCodeAndExit();
                        } else {
                            ToastUtils.showToast(object.getMsg());
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        // Network errors only toast, leaving the user here to retry.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    // 扫描二维码后退出
    public void scanQrCodeAndExit() {
        // In detail mode only finish runs. Otherwise storage and camera permissions are requested,
        // and RxPermissions emits true only when all of them are granted.
        if (!isShowDetail) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                initQrConfig();
                                // On a successful scan a fresh instance of this screen opens for
                                // the scanned content with the same online flag and bill id, with
                                // detail mode off.
                                QrManager.getInstance().init(qrConfig).startScan(ConfirmAssetInfoActivity.this, new QrManager.OnScanResultCallback() {
                                    @Override
                                    public void onScanSuccess(ScanResult result) {
                                        Log.e(TAG, "onScanSuccess: " + result);
                                        startByAssetNum(ConfirmAssetInfoActivity.this, result.getContent(), isOnline,resBillId);
                                    }
                                });
                            } else {
                                ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                            }
                        }
                    });
        }
        // Runs at once in both modes, without waiting for the permission or scan results.
        finish();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the scan flow still runs, so back also reopens the
        // scanner outside detail mode.
        super.onBackPressed();
        scanQrCodeAndExit();
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by @BindView above.
        return R.layout.activity_confirm_asset_info;
    }
}
