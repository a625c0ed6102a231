/*
 * Builds form request bodies from caller arguments and, for most calls, the logged-in employee's
 * profile, then sends them through a service created by ApiClient and reports the outcome to a
 * LoadCallback. The employee fields come from the LoginInfoManager singleton, so a login result
 * must already be stored before any method that reads it is called. The class keeps no state of
 * its own, so calls are independent and may overlap. Two calls decode a specific response bean by
 * casting, and the others pass the plain ResponseBean straight through.
 */
package com.dorrovio.employeemanager.module.qiangdan.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanDetailRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

/**
 * Wraps the ApiService calls for this screen. Each method posts a form body, delivers the result
 * on the main thread through RxSchedulers.applySchedulers, and reports to the given LoadCallback.
 * customOnCompleted is always empty, so a caller hears only success or failure.
 */
public class QiangDanModel {
    /**
     * Requests one page of orders for the current employee, filtered by sendStatus. The page size
     * is fixed at "10" here, so the caller only moves startPage forward to load more.
     */
    public void queryQiangDanList(String sendStatus, String startPage, final LoadCallback listener) {
        // getLoginInfo().getResult() is dereferenced directly, so this throws if the login info or
        // its result is missing.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                , "sendStatus", sendStatus
                , "startPage", startPage
                , "pageSize", "10"
        );
        // The subscriber is raw, so customonNext receives Object. The cast below depends on
        // getQiangDanOrderList emitting a QiangDanListRspBean; any other type fails there with a
        // ClassCastException.
        ApiClient.createService(ApiService.class).getQiangDanOrderList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object obj) {
                        handleListResponse((QiangDanListRspBean) obj);
                    }

                    public void handleListResponse(QiangDanListRspBean qiangDanListRspBean) {
                        listener.loadSuccess(qiangDanListRspBean);
                    }

                    @Override
                    public void customOnError(Throwable error) {
                        // Only the message is forwarded, and Throwable.getMessage() can be null,
                        // so listeners must cope with a null text.
                        listener.loadFailed(error.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Links the current employee to the given openId through authEmp. The subscriber is typed, so
     * no cast is needed.
     */
    public void bindWeChat(String openId, final LoadCallback listener) {
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                , "openId", openId
        );
        ApiClient.createService(ApiService.class).authEmp(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        listener.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable error) {
                        listener.loadFailed(error.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Sends the employee's id, name and phone from the login info together with the order number.
     * All three come from the same login result, which must be present.
     */
    public void grabOrder(String outTradeNo, final LoadCallback listener) {
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                , "empName", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName()
                , "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone()
                , "outTradeNo", outTradeNo
        );
        ApiClient.createService(ApiService.class).grabOrder(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        listener.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable error) {
                        listener.loadFailed(error.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Unlike the other calls, this sends only the order number and does not read the login info.
     * The response is cast to QiangDanDetailRspBean in the same way as the list call.
     */
    public void queryQiangDanDetail(String outTradeNo, final LoadCallback listener) {
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("outTradeNo", outTradeNo
        );
        ApiClient.createService(ApiService.class).orderDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object obj) {
                        handleDetailResponse((QiangDanDetailRspBean) obj);
                    }

                    public void handleDetailResponse(QiangDanDetailRspBean qiangDanDetailRspBean) {
                        listener.loadSuccess(qiangDanDetailRspBean);
                    }

                    @Override
                    public void customOnError(Throwable error) {
                        listener.loadFailed(error.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * inputStr is posted unchanged under the key "pickupCode" to confirmCode. No trimming or empty
     * check happens here, so any validation is left to the caller.
     */
    public void finshOrder(String outTradeNo, String inputStr, final LoadCallback listener) {
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("outTradeNo", outTradeNo
                , "pickupCode", inputStr
        );
        ApiClient.createService(ApiService.class).confirmCode(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        listener.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable error) {
                        listener.loadFailed(error.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }
}
