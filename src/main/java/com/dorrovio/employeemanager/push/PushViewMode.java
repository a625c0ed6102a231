/*
 * Sends this device's push registration to the backend and tells the backend when the user logs
 * out. Both requests are ApiService calls with bodies from NetUtils, run through RxSchedulers.
 * saveUserPushId reports the result to a LoadCallback. logOut sends only when a logged-in employee
 * id exists and ignores the reply.
 */
package com.dorrovio.employeemanager.push;

import android.text.TextUtils;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

import okhttp3.RequestBody;

public class PushViewMode {

    //推送类型默认为 android
    private String pushType = "Android";

    /**
     * empId and tenantId are read from the current login info without null checks, so this needs a
     * loaded login result; otherwise it throws before any request is made. The tags field is
     * always sent as an empty string.
     */
    public void saveUserPushId(String pushId, LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody("empId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "registrationId", pushId,
                "pushType", pushType,
                "tags", "");
        ApiClient.createService(ApiService.class)
                .addJpushEmp(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        // Success passes the whole ResponseBean on; failure passes only the
                        // error's message text, which can be null.
                        listener.loadSuccess(responseBean);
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
     * Each level of the login info is checked, so nothing is sent when there is no login, no
     * result, or an empty employee id. All callbacks are empty, so the caller gets no result and
     * errors are dropped.
     */
    public void logOut() {
        if (LoginInfoManager.getInstance().getLoginInfo() != null
                && LoginInfoManager.getInstance().getLoginInfo().getResult() != null
                && !TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId())) {
            ApiClient.createService(ApiService.class)
                    .logOut(NetUtils.createRequestBody("empId",
                            LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseSubscriber<ResponseBean>() {
                        @Override
                        public void customonNext(ResponseBean responseBean) {

                        }

                        @Override
                        public void customOnError(Throwable e) {

                        }

                        @Override
                        public void customOnCompleted() {

                        }
                    });
        }
    }

}
