/*
 * Wraps the visit endpoints of ApiService: listing, detail, saving a visit, fetching its operation
 * record and submitting a result. Every method follows the same path. It builds an okhttp3 body
 * from alternating key and value arguments, together with logged-in employee fields from
 * LoginInfoManager. It then creates the service through ApiClient, composes
 * RxSchedulers.applySchedulers() and subscribes with a ResponseSubscriber. That subscriber
 * forwards the parsed bean to listener.loadSuccess, or the error message to listener.loadFailed.
 * No subscription is kept, so results arrive only through the callback.
 */
package com.dorrovio.employeemanager.module.visit;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitOperateBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.employeemanager.module.callback.LoadCallback;

/**
 * 拜访模块数据请求接口类
 */

public class VisitApi {

    //访问列表
    public void getVisitList(String startPage, String name, String state, final LoadCallback listener) {

        // The login chain is dereferenced without checks, so a user must be logged in before any
        // call. Page size is fixed at "10"; the name filter is sent as roomName and state as
        // status.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "roomName", name,
                "status", state);
        // Thread choice for the request and the callbacks below is left to
        // RxSchedulers.applySchedulers().
        ApiClient.createService(ApiService.class).getHomeVisitPage(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<VisitListBean>() {
                    @Override
                    public void customonNext(VisitListBean visitListBean) {
                        // The whole VisitListBean goes to the listener; the caller keeps paging
                        // state and supplies startPage on each call.
                        listener.loadSuccess(visitListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Only the message is forwarded and the Throwable is dropped; getMessage()
                        // can be null for some exceptions.
                        listener.loadFailed(e.getMessage());
                    }

                    // Completion needs no action because the result was already delivered in
                    // customonNext.
                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    //获取访问单详情
    public void getVisitDetail(String id, final LoadCallback listener) {

        // The detail request names the visit by id, sent with the employee's id, phone and tenant
        // id.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "id", id);
        // The parsed VisitDetailBean is passed on unchanged, and failures reach loadFailed as in
        // getVisitList.
        ApiClient.createService(ApiService.class).getHomeVisitDetail(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<VisitDetailBean>() {
                    @Override
                    public void customonNext(VisitDetailBean visitDetailBean) {
                        listener.loadSuccess(visitDetailBean);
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

    //新增访问单
    public void saveVisit(String roomId, String comId, String partakeInfo, String name, String phone, String purposeType, String intendedUse, String manyiLevel,
                          String status, String company, String result, String experience, String rejectDetail, final LoadCallback listener) {

        // Parameter names differ from the keys sent. name, phone and company go out as
        // vistUserName, vistUserPhone and vistUserCompany. purposeType becomes vistGoal,
        // intendedUse vistIdea, manyiLevel vistSatisfaction, experience vistSolution and
        // rejectDetail remark. A new field needs its key then its value, keeping the pairs
        // aligned.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("partakeInfo", partakeInfo,
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "roomId", roomId,
                "comId",comId,
                "vistUserName", name,
                "vistUserPhone", phone,
                "vistGoal", purposeType,
                "vistIdea", intendedUse,
                "vistSatisfaction", manyiLevel,
                "status", status,
                "vistUserCompany", company,
                "vistResult",result,
                "vistSolution", experience,
                "remark", rejectDetail);

        ApiClient.createService(ApiService.class).saveHomeVisitInfo(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        // The generic ResponseBean is forwarded as is, so the listener must read
                        // from it whether the save succeeded.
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

    //获取访问单操作信息
    public void getOperateDetail(String id, final LoadCallback listener) {

        // Unlike the other requests, this one sends only the employee id and the visit id, with no
        // phone or tenant id.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "id", id);

        ApiClient.createService(ApiService.class).queryVisitOperate(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<VisitOperateBean>() {
                    @Override
                    public void customonNext(VisitOperateBean visitOperateBean) {
                        // The VisitOperateBean is handed over whole, and errors go to loadFailed
                        // as in the other methods.
                        listener.loadSuccess(visitOperateBean);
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

    //拜访单结果
    public void submitVisitResult(String id, String result, String experience, String remark, String operateId, String comId, String rejectDetail,
                                  final LoadCallback listener) {
        // The operation is addressed by both the visit id and operateId, with comId alongside.
        // Here remark and rejectDetail travel as separate keys, while saveVisit sends its
        // rejectDetail under remark.
        okhttp3.RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                                                                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                                                                "id", id,
                                                                "vistResult", result,
                                                                "vistSolution", experience,
                                                                "remark", remark,
                                                                "operateId", operateId,
                                                                "comId", comId,
                                                                "rejectDetail", rejectDetail);
        // The reply is a plain ResponseBean, handled the same way as in saveVisit.
        ApiClient.createService(ApiService.class).visitOperate(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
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
}
