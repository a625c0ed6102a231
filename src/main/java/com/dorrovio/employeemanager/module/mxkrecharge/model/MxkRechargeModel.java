/*
 * Runs three recharge-related network queries through ApiService and reports each result to a
 * LoadCallback. Each method builds a form body from key/value pairs, applies the shared
 * RxSchedulers threading, and subscribes with a ResponseSubscriber. That subscriber casts the
 * emitted object to the expected bean before calling loadSuccess, or passes the error message to
 * loadFailed. The model keeps no state, and results flow back only through the supplied listener.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeMoneyListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeRecordListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SearchMxkRechargeUserBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

import okhttp3.RequestBody;

public class MxkRechargeModel {

    /**
     * Looks up a recharge user by mobile number. A successful response arrives as a
     * SearchMxkRechargeUserBean.
     */
    public void queryMxkRechargeUserInfo(String mobile, final LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "mobile", mobile
        );

        ApiClient.createService(ApiService.class).getMxkInfo(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The unchecked cast relies on getMxkInfo emitting this bean type.
                        deliverUserInfo((SearchMxkRechargeUserBean) o);
                    }

                    public void deliverUserInfo(SearchMxkRechargeUserBean o) {
                        listener.loadSuccess(o);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        // Only the message reaches the listener, and Throwable.getMessage can be
                        // null for exceptions created without one.
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Fetches the recharge amount options for a company id, delivered as a
     * MxkRechargeMoneyListBean.
     */
    public void queryMxkRechargeMoneyList(String comId, final LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "comId", comId
        );

        ApiClient.createService(ApiService.class).getMxkMoneyList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        deliverMoneyList((MxkRechargeMoneyListBean) o);
                    }

                    public void deliverMoneyList(MxkRechargeMoneyListBean o) {
                        listener.loadSuccess(o);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Loads one page of recharge records for a mobile number, ten per page. pageIndex is sent
     * unchanged as startPage, so the caller decides where numbering starts.
     */
    public void queryMxkRechargeRecordList(String mobile, String pageIndex, final LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "mobile", mobile,
                "startPage", pageIndex,
                "pageSize", "10",
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
        );

        // A successful response is cast to MxkRechargeRecordListBean before it reaches the
        // listener.
        ApiClient.createService(ApiService.class).RchargeRecordLog(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        deliverRecordList((MxkRechargeRecordListBean) o);
                    }

                    public void deliverRecordList(MxkRechargeRecordListBean o) {
                        listener.loadSuccess(o);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }
}
