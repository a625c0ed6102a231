package com.dorrovio.employeemanager.module.asset;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.AssetPlanTableBean;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.greendao.UserAssetDetailTableBean;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataPlanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 资产盘点计划列表
 */
public class AssetPlanListActivity extends BaseActivity {

    @BindView(R.id.list_recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.list_refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;


    //类型1:下载计划，2/5：扫码盘点，3：离线盘点数据，4：在线待盘点列表
    private int mType = -1;
    private Context mContext;
    private ArrayList<GetAssetDataPlanListBean.AssetPlanTableItemBean> plans;
    private AssetPlanListAdapter adapter;
    private QrConfig qrConfig;
    private GetAssetDataPlanListBean.AssetPlanTableItemBean selectedPlan;
    private Subscription localLoadSubscription;
    private Subscription downloadSubscription;
    private Subscription clearSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_plan_list;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type", mType);
        if (mType == -1) {
            ToastUtils.showToast("\u64cd\u4f5c\u6709\u8bef\uff01");
            finish();
        } else {
            mContext = this;
            tvTitle.setText(mType == 1 ? "\u76d8\u70b9\u8ba1\u5212\u4fe1\u606f\u4e0b\u8f7d" : "\u9009\u62e9\u76d8\u70b9\u8ba1\u5212");
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            if (mType == 3) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.icon_delete_file);
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (plans == null || plans.size() <= 0) {
                            ToastUtils.showToast("\u5f53\u524d\u65e0\u53ef\u6e05\u7a7a\u6570\u636e!");
                        } else {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("\u63d0\u793a: ")
                                    .setMessage("\u786e\u5b9a\u6e05\u7a7a\u79bb\u7ebf\u76d8\u70b9\u6570\u636e\u5417\uff1f")
                                    .setCancelable(false)
                                    .setPositiveButton("\u786e\u5b9a",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    confirmClearLocalData();
                                                    dialog.dismiss();
                                                }
                                            })

                                    .setNegativeButton("\u53d6\u6d88",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog,
                                                        int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        }

                    }
                });
            }

            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            refresh.setHeaderView(new SinaRefreshView(mContext));
            refresh.setEnableLoadmore(false);
            refresh.setAutoLoadMore(false);
            refresh.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout layout) {
                    loadData();
                }
            });

            plans = new ArrayList<>();
            adapter = new AssetPlanListAdapter(mContext, plans);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener2(new AssetPlanListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(GetAssetDataPlanListBean.AssetPlanTableItemBean bean, int position) {
                    selectedPlan = bean;
                    switch (mType) {
                        case 1:
                            downloadAssetData();
                            break;
                        case 2:
                            startQrScan(false);
                            break;
                        case 3:
                            startActivity(new Intent(mContext, AssetDataListActivity.class).putExtra("resBillId", selectedPlan.getResBillId()));
                            break;
                        case 4:
                            startActivity(new Intent(mContext, OnLineWaitAssetListActivity.class).putExtra("resBillId", selectedPlan.getResBillId()));
                            break;
                        case 5:
                            startQrScan(true);
                            break;
                    }
                }
            });

            refresh.startRefresh();
        }
    }


    public void buildQrConfig() {
        if (qrConfig != null) {
            return;
        }
        qrConfig = new QrConfig.Builder()
                .setDesText("\u626b\u4e00\u626b")
                .setShowDes(false)
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(true)//显示从相册选择按钮
                .setCornerColor(Color.WHITE)//设置扫描框颜色
                .setLineColor(Color.WHITE)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setScanType(3)//设置扫码类型
                .setScanViewType(1)//设置扫描框类型
                .setCustombarcodeformat(25)
                .setPlaySound(true)//是否扫描成功后bi~的声音
                .setNeedCrop(false)//从相册选取二维码图片后，是否对图片进行裁剪
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText("\u8d44\u4ea7\u76d8\u70b9")//设置Tilte文字
                .setBackImageRes(R.drawable.back_white)//修改Title左侧图标
                .setTitleBackgroudColor(Color.parseColor("#FB6920"))//设置Title背景颜色
                .setTitleTextColor(Color.WHITE)//设置title文字颜色
                .setShowZoom(true)//扫描界面缩放按钮
                .setAutoZoom(true)//二维码识别率不高时自动缩放
                .setFingerZoom(false)//单指双击全屏显示大图
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)  //扫描界面方向
                .setDoubleEngine(false)//是否启用双引擎识别
                .setOpenAlbumText("\u9009\u62e9\u4e8c\u7ef4\u7801")
                .setLooperScan(false)//是否开启连扫
                .setLooperWaitTime(5 * 1000)//连扫间隔时间
                .setScanLineStyle(1)//扫描线样式
                .setAutoLight(true)//自动开启和关闭闪光灯
                .setShowVibrator(false)//是否开启震动
                .create();
    }


    /**
     * 若当前存在未提交的本地数据，清空前者需要进行提示
     */
    public void confirmClearLocalData() {

        List<UserAssetDetailTableBean> userAssests = EntityCacheManager.getInstance()
                .getUserAssetDetailRepository()
                .queryRaw("where empId=? and status=?", new String[]{
                        LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                        "2"
                });
        if (userAssests != null && userAssests.size() > 0) {
            new AlertDialog.Builder(mContext)
                    .setTitle("\u63d0\u793a: ")
                    .setMessage("\u5f53\u524d\u5b58\u5728\u5df2\u76d8\u70b9\u672a\u63d0\u4ea4\u6570\u636e\uff0c\u5220\u9664\u540e\u65e0\u6cd5\u627e\u56de,\u786e\u8ba4\u5220\u9664\u5417\uff1f")
                    .setCancelable(false)
                    .setPositiveButton("\u786e\u5b9a",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    clearLocalData();
                                    dialog.dismiss();
                                }
                            })

                    .setNegativeButton("\u53d6\u6d88",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            }).show();
        } else {
            clearLocalData();
        }
    }


    /**
     * 清空缓存数据库
     */
    public void clearLocalData() {
        showWaitDialog();
        clearSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    //1,清除用户本人的详情数据
                    List<UserAssetDetailTableBean> assetDetails = EntityCacheManager.getInstance().getUserAssetDetailRepository().queryRaw(
                            "where empId=?", new String[]{
                                    LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                            });
                    for (UserAssetDetailTableBean bean : assetDetails) {
                        EntityCacheManager.getInstance().getUserAssetDetailRepository().delete(bean);
                    }

                    //2,清除非用户盘点数据的计划
                    List<AssetPlanTableBean> assetPlans = EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw(
                            "where RES_BILL_ID not in(select resbillid from USER_ASSET_DETAIL_TABLE_BEAN where empid=?)",
                            new String[]{
                                    LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                            });
                    if (assetPlans != null) {
                        for (AssetPlanTableBean bean : assetPlans) {
                            EntityCacheManager.getInstance().getAssetPlanRepository().delete(bean);
                        }
                    }

                    //3,清除非用户计划内的盘点详情资产
                    List<AssetDataDetailTableBean> assetDetails2 = EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw(
                            "where uuid not in(select uuid from USER_ASSET_DETAIL_TABLE_BEAN where empid=?)",
                            new String[]{
                                    LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()});

                    if (assetDetails2 != null) {
                        for (AssetDataDetailTableBean bean : assetDetails2) {
                            EntityCacheManager.getInstance().getAssetDataDetailRepository().delete(bean);
                        }
                    }
                    subscriber.onNext(true);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleClearResult((Boolean) o);
                    }

                    public void handleClearResult(Boolean granted) {
                        hideWaitDialog();
                        plans.clear();
                        adapter.notifyDataSetChanged();
                        rlEmptyContent.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }

                });
    }


    public void loadData() {
        if (mType == 1 || mType == 4 || mType == 5) {
            loadRemotePlans();
        } else {
            loadLocalPlans();
        }
    }

    //从网络下载盘点计划信息
    public void loadRemotePlans() {
        RequestBody body = NetUtils.createRequestBody(
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
        );

        ApiClient.createService(ApiService.class).getPdPlanList(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object bean) {
                        handlePlans((GetAssetDataPlanListBean) bean);
                    }

                    public void handlePlans(GetAssetDataPlanListBean bean) {
                        refresh.finishRefreshing();
                        plans.clear();
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            plans.addAll(bean.getResult());
                            recyclerview.setVisibility(View.VISIBLE);
                            rlEmptyContent.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            rlEmptyContent.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        refresh.finishRefreshing();
                        ToastUtils.showToast(e.getMessage());
                        recyclerview.setVisibility(View.GONE);
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }


    //加载离线盘点数据
    public void loadLocalPlans() {
        final ArrayList<GetAssetDataPlanListBean.AssetPlanTableItemBean> loaded = new ArrayList<>();
        localLoadSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    List<AssetPlanTableBean> aps = EntityCacheManager.getInstance().getAssetPlanRepository()
                            .queryRaw("where RES_BILL_ID in(select resbillid from USER_ASSET_DETAIL_TABLE_BEAN where empId=?)",
                                    new String[]{
                                            LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                                    });
                    if (aps != null) {
                        for (AssetPlanTableBean bean : aps) {
                            GetAssetDataPlanListBean.AssetPlanTableItemBean item = new GetAssetDataPlanListBean.AssetPlanTableItemBean();
                            item.setBillName(bean.getBillName());
                            item.setCreateId(bean.getCreateId());
                            item.setCreateTime(bean.getCreateTime());
                            item.setEndTime(bean.getEndTime());
                            item.setPdName(bean.getPdName());
                            item.setPdNum(bean.getPdNum());
                            item.setPdProceed(bean.getPdProceed());
                            item.setResBillId(bean.getResBillId());
                            item.setStartTime(bean.getStartTime());
                            item.setTenantId(bean.getTenantId());
                            item.setTotalNum(bean.getTotalNum());

                            loaded.add(item);
                        }
                        subscriber.onNext(true);
                    } else {
                        subscriber.onNext(false);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        refresh.finishRefreshing();
                        plans.clear();
                        plans.addAll(loaded);
                        adapter.notifyDataSetChanged();
                        rlEmptyContent.setVisibility(plans.size() == 0 ? View.VISIBLE : View.GONE);
                        recyclerview.setVisibility(plans.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                });

    }


    //下载选定的任务
    public void downloadAssetData() {
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody(
                "resBillId", selectedPlan.getResBillId(),
                "status", "0"
        );

        ApiClient.createService(ApiService.class).getPdRecByPid(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object bean) {
                        handleAssetList((GetAssetDataListBean) bean);
                    }

                    public void handleAssetList(GetAssetDataListBean bean) {

                        if (bean.getStatus() == 1 && bean.getResult() != null && bean.getResult().size() > 0) {
                            saveAssetDetails(bean.getResult());
                        } else {
                            hideWaitDialog();
                            ToastUtils.showToast("\u5171\u4e0b\u8f7d\uff080\uff09\u6761\u6570\u636e");
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }


    public void saveAssetDetails(List<AssetDataDetailtemBean> details) {
        downloadSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        AssetDataDetailTableBean assetDetailsTable;
                        UserAssetDetailTableBean userAssetDetailTable;
                        for (AssetDataDetailtemBean item : details) {
                            //保存资产数据
                            assetDetailsTable = new AssetDataDetailTableBean();
                            assetDetailsTable.setActionstatus(item.getActionstatus());
                            assetDetailsTable.setBrand(item.getBrand());
                            assetDetailsTable.setBuyPrice(item.getBuyPrice());
                            assetDetailsTable.setCategory(item.getCategory());
                            assetDetailsTable.setLoc(item.getLoc());
                            assetDetailsTable.setName(item.getName());
                            assetDetailsTable.setPartName(item.getPartName());
                            assetDetailsTable.setStatus(item.getStatus());
                            assetDetailsTable.setSupplierName(item.getSupplierName());
                            assetDetailsTable.setUsedName(item.getUsedName());
                            assetDetailsTable.setUuid(item.getUuid());
                            assetDetailsTable.setWboutDate(item.getWboutDate());

                            EntityCacheManager.getInstance().getAssetDataDetailRepository().insertOrReplace(assetDetailsTable);

                            //保存用户盘点计划关联
                            List<UserAssetDetailTableBean> lcDetails = EntityCacheManager.getInstance().getUserAssetDetailRepository()
                                    .queryRaw("where empId=? and uuid=? and resbillid=?", new String[]{
                                            LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                                            assetDetailsTable.getUuid(),
                                            selectedPlan.getResBillId()
                                    });

                            if (lcDetails == null || lcDetails.size() == 0) {
                                userAssetDetailTable = new UserAssetDetailTableBean();
                                userAssetDetailTable.setEmpid(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
                                userAssetDetailTable.setUuid(assetDetailsTable.getUuid());
                                userAssetDetailTable.setResbillid(selectedPlan.getResBillId());
                                userAssetDetailTable.setStatus("1");

                                EntityCacheManager.getInstance().getUserAssetDetailRepository().insertOrReplace(userAssetDetailTable);
                            }
                        }

                        //保存盘点计划
                        AssetPlanTableBean bean = new AssetPlanTableBean();
                        bean.setBillName(selectedPlan.getBillName());
                        bean.setCreateId(selectedPlan.getCreateId());
                        bean.setCreateTime(selectedPlan.getCreateTime());
                        bean.setEndTime(selectedPlan.getEndTime());
                        bean.setPdName(selectedPlan.getPdName());
                        bean.setPdNum(selectedPlan.getPdNum());
                        bean.setPdProceed(selectedPlan.getPdProceed());
                        bean.setResBillId(selectedPlan.getResBillId());
                        bean.setStartTime(selectedPlan.getStartTime());
                        bean.setTenantId(selectedPlan.getTenantId());
                        bean.setTotalNum(selectedPlan.getTotalNum());

                        EntityCacheManager.getInstance().getAssetPlanRepository().insertOrReplace(bean);
                        subscriber.onNext(true);
                    } catch (Exception e) {
                        subscriber.onNext(false);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((Boolean) o);
                    }

                    public void handleSaveResult(Boolean granted) {
                        hideWaitDialog();
                        if (granted) {
                            ToastUtils.showToast("\u5171\u4e0b\u8f7d\uff08" + details.size() + "\uff09\u6761\u6570\u636e");
                        } else {
                            ToastUtils.showToast("\u4e0b\u8f7d\u5931\u8d25\uff01");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localLoadSubscription != null && !localLoadSubscription.isUnsubscribed()) {
            localLoadSubscription.unsubscribe();
        }
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
        }
        if (clearSubscription != null) {
            clearSubscription.unsubscribe();
        }
    }

    /**
     * 开始扫描
     */
    public void startQrScan(boolean detailMode) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object obj) {
                        handlePermissionResult((Boolean) obj);
                    }

                    public void handlePermissionResult(Boolean granted) {
                        if (granted) {
                            buildQrConfig();
                            QrManager.getInstance().init(qrConfig).startScan(AssetPlanListActivity.this, new QrManager.OnScanResultCallback() {
                                @Override
                                public void onScanSuccess(ScanResult result) {
                                    Log.e(TAG, "onScanSuccess: " + result);
                                    ConfirmAssetInfoActivity.startByAssetNum(AssetPlanListActivity.this, result.getContent(),
                                            detailMode, selectedPlan.getResBillId());
                                }
                            });
                        } else {
                            ToastUtils.showToast("\u60a8\u6ca1\u6709\u6388\u6743\u8bbf\u95ee\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6388\u6743\uff01");
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
