/*
 * Fetches charge-related lists for the logged-in employee from the backend: communities, parking
 * bays of a community, and paged carports, places and rooms. Each public method follows the same
 * path. It builds a request body from the stored login's phone plus its own arguments, calls one
 * ApiService endpoint through ApiClient, applies the shared RxSchedulers transformer, and hands
 * the result to the caller's LoadCallback. On success the model is cast to the endpoint's bean
 * type before loadSuccess, and on error only the message goes to loadFailed. No state is kept
 * between calls, so the methods can run in any order, but a login must already be stored.
 */
package com.dorrovio.employeemanager.module.charge.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarportSiteRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

import okhttp3.RequestBody;

public class ChargeMode {
    public void queryHouseComData(final LoadCallback listener) {
        // Requires LoginInfoManager to hold a login with a result, because the chain is
        // dereferenced without null checks. Arguments are alternating keys and values, so this
        // sends the employee's phone and tenant id.
        RequestBody requestBody = NetUtils.createRequestBody("empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),"tenantId",LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class)
                .queryStewardCom(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object model) {
                        // The cast expects queryStewardCom to yield a HouseComListRspBean; any
                        // other runtime type throws ClassCastException here.
                        deliver((HouseComListRspBean) model);
                    }

                    public void deliver(HouseComListRspBean houseComListRspBean) {
                        listener.loadSuccess(houseComListRspBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Only the message reaches the caller, and Throwable.getMessage can return
                        // null, so loadFailed may receive null.
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    public void getParkBaySiteList(String comId , final LoadCallback listener) {
        // isXgj is always sent as an empty string; only the community id varies between calls.
        RequestBody requestBody = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "isXgj","","comId",comId);
        ApiClient.createService(ApiService.class)
                .getParkBayByComId(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object model) {
                        deliver((CarportSiteRspBean) model);
                    }

                    public void deliver(CarportSiteRspBean carportSiteRspBean) {
                        listener.loadSuccess(carportSiteRspBean);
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

    public void getCarportList(String comId, String parkingBay, String queryParam, String startPage, final LoadCallback listener) {
        // Page size is fixed at 10 and startPage is passed through as a string, so the caller owns
        // the page counter and must advance it between calls; comId, parkingBay and queryParam are
        // sent exactly as given.
        RequestBody requestBody = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "comId",comId,"parkingBay",parkingBay,"queryParam",queryParam
        ,"startPage",startPage,"pageSize","10");
        ApiClient.createService(ApiService.class)
                .getParkInfoList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object model) {
                        deliver((ChargeAssetListRspBean) model);
                    }

                    public void deliver(ChargeAssetListRspBean houseListInfoRspBean) {
                        listener.loadSuccess(houseListInfoRspBean);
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

    public void getPlaceList(String comId, String queryParam, String startPage, final LoadCallback listener) {
        // Same paging contract as getCarportList but without a parking bay; the response is cast
        // to the same ChargeAssetListRspBean type.
        RequestBody requestBody = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "comId",comId,"queryParam",queryParam
                ,"startPage",startPage,"pageSize","10");
        ApiClient.createService(ApiService.class)
                .getPlaceInfoList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object model) {
                        deliver((ChargeAssetListRspBean) model);
                    }

                    public void deliver(ChargeAssetListRspBean houseListInfoRspBean) {
                        listener.loadSuccess(houseListInfoRspBean);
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

    public void getChargeRoomList(String queryParam, String startPage, final LoadCallback listener) {
        // Unlike the other list queries, no community id is sent, so this request carries only the
        // phone, queryParam and page.
        RequestBody requestBody = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "queryParam",queryParam
                ,"startPage",startPage,"pageSize","10");
        ApiClient.createService(ApiService.class)
                .getRoomInfoList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object model) {
                        deliver((ChargeAssetListRspBean) model);
                    }

                    public void deliver(ChargeAssetListRspBean houseListInfoRspBean) {
                        listener.loadSuccess(houseListInfoRspBean);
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
