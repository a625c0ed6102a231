/*
 * Wraps three home-screen requests: today's order counts and two QR-scan lookups. Each first
 * checks that the login info has a non-empty employee id. Without one, no request is made and the
 * callback is never called. Each request is scheduled through RxSchedulers and bound to the given
 * fragment's lifecycle. Success goes to loadSuccess and errors go to loadFailed with the
 * throwable's message.
 */
package com.dorrovio.employeemanager.module.home.model;

import android.text.TextUtils;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

import okhttp3.RequestBody;

public class HomeModel {
    /**
     * Sends the logged-in employee id as employeeId. The reply reaches the callback as a
     * HomeOrderNumBean.
     */
    public void getHomeTodayToDo(BaseFragment object, LoadCallback loadCallback) {
        // When this check fails the method returns silently, so a caller showing a loading state
        // gets neither success nor failure.
        if (LoginInfoManager.getInstance().getLoginInfo() != null && LoginInfoManager.getInstance().getLoginInfo().getResult() != null && !TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId())) {
            RequestBody requestBody = NetUtils.createRequestBody("employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
            ApiClient.createService(ApiService.class).getTodayNumber(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(object.bindToLifecycle())
                    .subscribe(new ResponseSubscriber() {

                        @Override
                        public void customonNext(Object o) {
                            // The subscriber is raw, so the item is cast to HomeOrderNumBean
                            // before being passed on.
                            onOrderNumLoaded((HomeOrderNumBean) o);
                        }

                        public void onOrderNumLoaded(HomeOrderNumBean homeOrderNumBean) {
                            loadCallback.loadSuccess(homeOrderNumBean);
                        }

                        @Override
                        public void customOnError(Throwable throwable) {
                            // getMessage() can be null, so loadFailed may receive null.
                            loadCallback.loadFailed(throwable.getMessage());
                        }

                        @Override
                        public void customOnCompleted() {

                        }
                    });
        }
    }

    /**
     * Sends only the scanned text as "url" to yzRecognition. The login check still applies even
     * though the employee id is not sent.
     */
    public void getScanQRcodeResult(BaseFragment object, String saoMa, LoadCallback loadCallback) {
        if (LoginInfoManager.getInstance().getLoginInfo() != null && LoginInfoManager.getInstance().getLoginInfo().getResult() != null && !TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId())) {
            RequestBody requestBody = NetUtils.createRequestBody("url", saoMa);
            ApiClient.createService(ApiService.class).yzRecognition(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(object.bindToLifecycle())
                    .subscribe(new ResponseSubscriber<ResponseBean>() {

                        @Override
                        public void customonNext(ResponseBean o) {
                            loadCallback.loadSuccess(o);
                        }

                        @Override
                        public void customOnError(Throwable e) {
                            loadCallback.loadFailed(e.getMessage());
                        }

                        @Override
                        public void customOnCompleted() {

                        }

                    });
        }
    }

    /**
     * Sends the scanned text to allScanEntry together with subType, phone, tenant id and the
     * employee id. That id goes under both "empId" and "loginId".
     */
    public void getScanQRcodeResult(BaseFragment object, String subType, String saoMa, LoadCallback loadCallback) {
        if (LoginInfoManager.getInstance().getLoginInfo() != null && LoginInfoManager.getInstance().getLoginInfo().getResult() != null && !TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId())) {
            RequestBody requestBody = NetUtils.createRequestBody("url", saoMa, "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),"subType",subType);
            ApiClient.createService(ApiService.class).allScanEntry(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(object.bindToLifecycle())
                    .subscribe(new ResponseSubscriber<ResponseBean>() {

                        @Override
                        public void customonNext(ResponseBean o) {
                            loadCallback.loadSuccess(o);
                        }

                        @Override
                        public void customOnError(Throwable e) {
                            loadCallback.loadFailed(e.getMessage());
                        }

                        @Override
                        public void customOnCompleted() {

                        }

                    });
        }
    }

}
