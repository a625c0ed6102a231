/*
 * Wraps three praise-related server calls: a paged list, one detail and a reply submission. Each
 * call sends the current login's empId, empPhone and tenantId plus fields of its own. Every call
 * switches threads through RxSchedulers and subscribes at once. Results come back only through the
 * LoadCallback, which gets the parsed bean on success or the exception's message on failure.
 * Nothing is returned to the caller, and the model keeps no state between calls.
 */
package com.dorrovio.employeemanager.module.praise;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

import okhttp3.RequestBody;

public class PraiseModel {
    public void loadPraiseList(String pageNo, String roomName, String status, boolean doPush, LoadCallback listener){
        // Reads the stored login result three times, so a login must already be present. The page
        // size is fixed at 10 and the boolean becomes "1" or "0"; for example, page "2" with
        // doPush true sends startPage 2, pageSize 10 and doPush 1.
        RequestBody mBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", pageNo,
                "pageSize", "10",
                "roomName",roomName,
                "status", status,
                "doPush", doPush ? "1" : "0");
        ApiClient.createService(ApiService.class).getYzOpinionPage(mBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        deliverList((PraiseListBean)o);
                    }
                    public void deliverList(PraiseListBean o) {
                        listener.loadSuccess(o);
                    }
                    @Override
                    public void customOnError(Throwable e) {
                        // getMessage can return null when the throwable carries no message, and
                        // the listener receives it unchanged.
                        listener.loadFailed(e.getMessage());
                    }
                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    public void loadPraiseDetail(String opinionId, LoadCallback listener){
        RequestBody mBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "opinionId", opinionId);
        ApiClient.createService(ApiService.class).getYzOpinionDetail(mBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        deliverDetail((PraiseDetailBean)o);
                    }
                    public void deliverDetail(PraiseDetailBean o) {
                        listener.loadSuccess(o);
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
     * Unlike loadPraiseList, both flags arrive already as strings, so the caller supplies the "1"
     * or "0" text itself; remark carries the reply body.
     */
    public void submitPraiseReply(String opinionId, String replyString, String doPush, String doPost, LoadCallback listener){
        RequestBody mBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "opinionId", opinionId,
                "remark", replyString,
                "doPush", doPush,
                "doPost", doPost);
        ApiClient.createService(ApiService.class).yzOpinionOperate(mBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean o) {
                        listener.loadSuccess(o);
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
