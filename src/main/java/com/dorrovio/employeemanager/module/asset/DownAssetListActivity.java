/*
 * Lets the user pick an organization and download its asset records into the local database.
 * initData binds the views, creates OrgSelectDialog and requests the organization tree at once, so
 * the dialog has data to show. Choosing an organization only records its number in orgId. The
 * download button then fetches that organization's assets and passes a non-empty result to
 * saveAssetsToDb. That method writes the rows on an io thread and reports the count on the main
 * thread. The wait dialog shown by loadAssetList stays up through the database write and closes
 * when the write reports back.
 */
package com.dorrovio.employeemanager.module.asset;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.greendao.UserAssetDetailTableBean;
import com.dorrovio.employeemanager.newVersion.audio.OrgSelectDialog;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataTreeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class DownAssetListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.down_asset_name_text)
    TextView nameText;

    /**
     * Created in initData before the tree request, because that request's response hands its
     * result straight to this dialog.
     */
    private OrgSelectDialog orgSelectDialog;//组织架构选择
    /**
     * Set only by the dialog listener, so it stays null until a choice is made; the download
     * button refuses to run while it is empty.
     */
    private String orgId;

    /**
     * Only the database write is kept here. The network calls are tied to the activity through
     * bindToLifecycle instead.
     */
    private Subscription dataSubscription;

    @Override
    protected void initData() {
        // Binding must come first: tvTitle, tvLeft and nameText are null until ButterKnife.bind
        // fills them.
        ButterKnife.bind(this);
        tvTitle.setText("下载");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        orgSelectDialog = new OrgSelectDialog(this);
        orgSelectDialog.setOnOrgSelectListener(new OrgSelectDialog.OnOrgSelectListener() {
            @Override
            public void onOrgSelected(String chooseName, String chooseNo) {

                nameText.setText(chooseName);
                orgId = chooseNo;

                Log.d(TAG, "mOrgId:" + orgId + " chooseName:" + chooseName);
            }
        });
        // The tree is requested on open rather than when the dialog is shown, so the data is
        // normally ready before the user taps the name row.
        loadAssetTree();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_asset_list;
    }

    @OnClick({R.id.down_asset_name_layout, R.id.down_asset_down_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_asset_name_layout:
                orgSelectDialog.showDialog();
                break;
            case R.id.down_asset_down_btn:
                // Stops the download request when no organization number has been chosen yet.
                if (StringUtils.isEmpty(orgId)) {
                    ToastUtils.showToast("请选择组织名称！");
                    return;
                }
                loadAssetList();
                break;
        }
    }

    /**
     * 加载组织架构树
     */
    public void loadAssetTree() {
        showWaitDialog();
        // The tenant id comes from the stored login info, so this screen assumes a logged-in user
        // whose result is present.
        RequestBody body = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId()
        );

        // bindToLifecycle ends the request when the activity is destroyed, so a late response
        // cannot reach the dialog or the toasts after the screen is gone.
        ApiClient.createService(ApiService.class).getAppTree(body).compose(RxSchedulers.<GetAssetDataTreeListBean>applySchedulers()).compose(this.<GetAssetDataTreeListBean>bindToLifecycle()).subscribe(new ResponseSubscriber<GetAssetDataTreeListBean>() {
            @Override
            public void customonNext(GetAssetDataTreeListBean res) {
                handleTreeResponse(res);
            }

            public void handleTreeResponse(final GetAssetDataTreeListBean list) {
                hideWaitDialog();

                // Passes the result list of the tree response to the dialog, which is what the
                // user picks from.
                orgSelectDialog.setTreeData(list.getResult());

            }

            @Override
            public void customOnError(Throwable throwable) {
                hideWaitDialog();
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }
        });
    }

    /**
     * 加载资产列表数据
     */
    public void loadAssetList() {
        showWaitDialog();
        // Filters by tenant, the chosen orgId and status "0"; the online wait list sends the same
        // status value to the same endpoint.
        RequestBody body = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "orgId", orgId,
                "status", "0"
        );

        ApiClient.createService(ApiService.class).getPdRecByPid(body).compose(RxSchedulers.<GetAssetDataListBean>applySchedulers()).compose(this.<GetAssetDataListBean>bindToLifecycle()).subscribe(new ResponseSubscriber<GetAssetDataListBean>() {
            @Override
            public void customonNext(GetAssetDataListBean res) {
                handleListResponse(res);
            }

            public void handleListResponse(final GetAssetDataListBean list) {

                // Only a response with status 1 and at least one item is saved; a null or empty
                // result, or any other status, is reported as zero downloads. In the save path the
                // wait dialog is left open for saveAssetsToDb to close.
                if (list.getStatus() == 1 && list.getResult() != null && list.getResult().size() > 0) {
                    saveAssetsToDb(list.getResult());
                } else {
                    hideWaitDialog();
                    ToastUtils.showToast("共下载（0）条数据");
                }
            }

            @Override
            public void customOnError(Throwable throwable) {
                hideWaitDialog();
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }
        });
    }

    /**
     * 请求的资产数据保存到本地数据库
     */
    public void saveAssetsToDb(final List<AssetDataDetailtemBean> assets) {
        // The write runs on Schedulers.io so the database work stays off the main thread, and its
        // single result is observed on the main thread, where the toasts are shown. The
        // subscription is kept so onDestroy can cancel it.
        dataSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // If the subscriber has already unsubscribed, nothing is written and no value is
                // emitted, so the wait dialog is not hidden from here.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Each downloaded item is copied field by field, twelve setters, into a
                        // table bean before being saved.
                        for (AssetDataDetailtemBean asset : assets) {
                            AssetDataDetailTableBean tableBean = new AssetDataDetailTableBean();
                            tableBean.setActionstatus(asset.getActionstatus());
                            tableBean.setBrand(asset.getBrand());
                            tableBean.setBuyPrice(asset.getBuyPrice());
                            tableBean.setCategory(asset.getCategory());
                            tableBean.setLoc(asset.getLoc());
                            tableBean.setName(asset.getName());
                            tableBean.setPartName(asset.getPartName());
                            tableBean.setStatus(asset.getStatus());
                            tableBean.setSupplierName(asset.getSupplierName());
                            tableBean.setUsedName(asset.getUsedName());
                            tableBean.setUuid(asset.getUuid());
                            tableBean.setWboutDate(asset.getWboutDate());

                            //保存数据到数据库
                            EntityCacheManager.getInstance().getAssetDataDetailRepository().save(tableBean);

                            //保存用户资产数据信息
                            List<UserAssetDetailTableBean> userAssetDetailTableBeans = EntityCacheManager.getInstance().getUserAssetDetailRepository().queryRaw("where empId=? and uuid=?", new String[]{LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), tableBean.getUuid()});
                            // A link row for the current employee and this uuid is added only when
                            // the query finds none, so downloading the same organization again
                            // does not duplicate these rows; new rows get status "1".
                            if (userAssetDetailTableBeans == null || userAssetDetailTableBeans.size() == 0) {
                                //没有该员工该资产的数据，则添加
                                UserAssetDetailTableBean userTableBean = new UserAssetDetailTableBean();
                                userTableBean.setEmpid(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
                                userTableBean.setUuid(tableBean.getUuid());
                                userTableBean.setStatus("1");

                                EntityCacheManager.getInstance().getUserAssetDetailRepository().save(userTableBean);
                            }

                        }
                        // A single true is emitted after the whole list has been processed, not
                        // once per item.
                        subscriber.onNext(true);
                    } catch (Exception e) {

                        // Any exception ends the loop at the failing item and emits false; this
                        // code does not undo rows saved before the failure.
                        subscriber.onNext(false);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        hideWaitDialog();
                        if (success) {

                            // The count is the size of the downloaded list, including items that
                            // already had a link row; for example, five items give 共下载（5）条数据.
                            ToastUtils.showToast("共下载（" + assets.size() + "）条数据");

                        } else {
                            ToastUtils.showToast("下载失败！");
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // dataSubscription is still null if no download reached the save step. Unsubscribing stops
        // a pending result from hiding the dialog or showing a toast after the activity is
        // destroyed.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
    }


}
