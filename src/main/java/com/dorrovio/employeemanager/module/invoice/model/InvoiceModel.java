/*
 * Wraps the invoice requests of the employee app behind callback methods. Each method reads the
 * logged-in employee's id, phone and tenant id from the LoginInfoManager singleton and packs them,
 * followed by its own arguments, into a request body. It then calls one ApiService endpoint and
 * applies RxSchedulers.applySchedulers. The result goes back through the caller's LoadCallback:
 * loadSuccess gets the parsed bean and loadFailed gets the exception message. No state is kept
 * between calls, but a login must already exist, because every method dereferences
 * getLoginInfo().getResult().
 */
package com.dorrovio.employeemanager.module.invoice.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceAssetTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceTitleBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

import okhttp3.RequestBody;

/**
 * Has no fields, so any number of calls can run on one instance without affecting each other.
 */
public class InvoiceModel {

    /**
     * 发票管理业务类型搜索数据获取
     *
     * @param listener
     */
    public void getSearchInvoiceAssetType(final LoadCallback listener) {
        // createRequestBody takes alternating key and value arguments; the same three identity
        // pairs lead every request body built in this class.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // A service proxy is created from ApiClient on each call, and the schedulers transformer
        // sets which threads the request and the callbacks run on.
        ApiClient.createService(ApiService.class)
                .getSourceType(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        deliverAssetTypes((InvoiceAssetTypeBean) object);
                    }

                    // Forwards the already cast bean unchanged, so the caller's loadSuccess
                    // receives an InvoiceAssetTypeBean.
                    public void deliverAssetTypes(InvoiceAssetTypeBean apiResponse) {
                        listener.loadSuccess(apiResponse);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Only the message string reaches the caller and the Throwable itself is
                        // dropped; getMessage may be null for some exceptions.
                        listener.loadFailed(e.getMessage());
                    }

                    // Nothing is needed on completion, because success and failure are already
                    // reported from onNext and onError.
                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 根据发票业务类型查询发票目录
     *
     * @param listener
     */
    public void getInvoiceAssetList(String currentPage, String typeId, String sourceSn, final LoadCallback listener) {
        // startPage is the caller's page string and pageSize is fixed at "10", so any page returns
        // at most ten entries; typeId and sourceSn choose which catalogue is searched.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(), "typeId", typeId, "sourceSn",
                sourceSn, "startPage", currentPage, "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .getReceiptTitleByType(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Casts to SearchInvoiceAssetBean, the type this endpoint is expected to
                        // return.
                        deliverAssetList((SearchInvoiceAssetBean) object);
                    }

                    public void deliverAssetList(SearchInvoiceAssetBean apiResponse) {
                        listener.loadSuccess(apiResponse);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 发票列表
     *
     * @param currentPage
     * @param sourceSn
     * @param time
     * @param listener
     */
    public void getInvoiceList(String currentPage, String sourceSn, String time, final LoadCallback listener) {
        // Built like the asset list request, but typeId is replaced by time, which is passed
        // through as given; pages are again capped at "10" rows.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(), "sourceSn", sourceSn,
                "startPage", currentPage, "pageSize", "10", "time", time);
        ApiClient.createService(ApiService.class)
                .getReceiptListBySourceSn(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Casts to InvoiceListBean before handing the result on.
                        deliverInvoiceList((InvoiceListBean) object);
                    }

                    public void deliverInvoiceList(InvoiceListBean apiResponse) {
                        listener.loadSuccess(apiResponse);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 获取发票抬头
     *
     * @param typeId
     * @param sourceSn
     * @param listener
     */
    public void getInvoiceTitle(String typeId, String sourceSn, final LoadCallback listener) {
        // Has no paging fields; the title is identified only by sourceSn and typeId alongside the
        // identity triple.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(), "sourceSn", sourceSn,
                "typeId", typeId);
        ApiClient.createService(ApiService.class)
                .getReceiptTitleBySourceSn(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        deliverInvoiceTitle((InvoiceTitleBean) object);
                    }

                    public void deliverInvoiceTitle(InvoiceTitleBean apiResponse) {
                        listener.loadSuccess(apiResponse);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 修改发票抬头
     *
     * @param sourceId
     * @param buyerTitle
     * @param buyerTaxpayerNum
     * @param buyerAddress
     * @param buyerBankName
     * @param buyerBankAccount
     * @param buyerPhone
     * @param buyerEmail
     * @param takerPhone
     * @param titleType
     * @param typeId
     * @param listener
     */
    public void updateInvoiceTitle(String sourceId, String buyerTitle, String buyerTaxpayerNum, String buyerAddress, String buyerBankName,
                                   String buyerBankAccount, String buyerPhone, String buyerEmail, String takerPhone,
                                   String titleType, String typeId, final LoadCallback listener) {
        // Every title field goes out in one request; sourceId names the record being updated, and
        // titleType and typeId come last, as the caller passed them.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(), "sourceId", sourceId,
                "buyerTitle", buyerTitle, "buyerTaxpayerNum", buyerTaxpayerNum, "buyerAddress", buyerAddress,
                "buyerBankName", buyerBankName, "buyerBankAccount", buyerBankAccount, "buyerPhone", buyerPhone,
                "buyerEmail", buyerEmail, "takerPhone", takerPhone, "titleType", titleType, "typeId", typeId);
        ApiClient.createService(ApiService.class)
                .updReceiptBySourceId(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        listener.loadSuccess(object);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

}
