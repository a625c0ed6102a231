/*
 * Wraps the release-permit network calls: each method builds a request body from the logged-in
 * employee's id and phone plus its own parameters, calls an ApiService endpoint through ApiClient
 * with RxSchedulers.applySchedulers(), and reports the outcome through the caller's LoadCallback.
 * A parsed response goes to loadSuccess unchanged as an Object, which the caller casts back, and
 * an error goes to loadFailed with the throwable's message, which can be null. The class keeps no
 * fields, so one instance can serve repeated calls.
 */
package com.dorrovio.employeemanager.module.releasepermit.model;

import android.text.TextUtils;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.api.ApiService;

import okhttp3.RequestBody;

public class ReleasePermitModel {

    /**
     * Fetches one page of permits: pageIndex is the 1-based page number as a string, status
     * filters the list, and keyword is sent as roomDesc.
     */
    public void getReleasePermitList(final String keyword, final String pageIndex, String status, String userType, LoadCallback loadCallback) {
        RequestBody requestBody;
        final LoadCallback listener = loadCallback;
        // TextUtils.isEmpty is true for both null and "", and in either case the status key is
        // left out of the body entirely rather than sent empty.
        if (TextUtils.isEmpty(status)) {
            // Reads empId and empPhone from the stored login, so a user must be logged in before
            // this runs; pageSize is fixed at 10 rows per page.
            requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                    "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                    "startPage", pageIndex,
                    "pageSize", "10",
                    "roomDesc", keyword,
                    "userType", userType);
        } else {
            requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                    "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                    "startPage", pageIndex,
                    "pageSize", "10",
                    "status", status,
                    "roomDesc", keyword,
                    "userType", userType);
        }
        ApiClient.createService(ApiService.class)
                .getGoodsReleaseEmpPage(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ReleasePermitListBean>() {
                    @Override
                    public void customonNext(ReleasePermitListBean resultBean) {
                        handleListResult(resultBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // The caller receives only the message string, not the throwable itself.
                        listener.loadFailed(e.getMessage());
                    }

                    // Nothing to do on completion, since the callback was already told in
                    // customonNext or customOnError.
                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleListResult(ReleasePermitListBean resultBean) {
                        listener.loadSuccess(resultBean);
                    }
                });
    }

    public void getReleasePermitDetail(String id, LoadCallback loadCallback) {
        final LoadCallback listener = loadCallback;
        // Looks up a single permit by id, using the same employee fields as the list request.
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "id", id);
        ApiClient.createService(ApiService.class)
                .getGoodsReleaseDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ReleasePermitDetailBean>() {
                       @Override
                       public void customonNext(ReleasePermitDetailBean resultBean) {
                           handleDetailResult(resultBean);
                       }

                       @Override
                       public void customOnError(Throwable e) {
                           listener.loadFailed(e.getMessage());
                       }

                       @Override
                       public void customOnCompleted() {

                       }

                       public void handleDetailResult(ReleasePermitDetailBean resultBean) {
                           listener.loadSuccess(resultBean);
                       }
                   }
                );
    }

    /**
     * Sends a status change for permit id; dealRemark travels in the rejectReason field.
     */
    public void opeateReleasePermit(String id, String status, String dealRemark, LoadCallback loadCallback) {
        final LoadCallback listener = loadCallback;
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "status", status, "rejectReason", dealRemark, "id", id);
        ApiClient.createService(ApiService.class)
                .goodsReleaseOperate(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                       @Override
                       public void customonNext(ResponseBean resultBean) {
                           // Success carries the generic ResponseBean, and the caller decides how
                           // to read its fields.
                           listener.loadSuccess(resultBean);
                       }

                       @Override
                       public void customOnError(Throwable e) {
                           listener.loadFailed(e.getMessage());
                       }

                       @Override
                       public void customOnCompleted() {

                       }
                   }
                );
    }


}
