/*
 * Wraps the decoration module's server calls so that presenters can load room lists, details,
 * progress records, refund data and message counts, or submit operations, each through one
 * LoadCallback. Every method follows the same path. It builds a request body from alternating key
 * and value arguments, most of them reading employee id, phone and tenant id from the
 * LoginInfoManager singleton. It then calls one ApiService endpoint obtained from ApiClient,
 * applies RxSchedulers.applySchedulers(), and subscribes a ResponseSubscriber that passes the
 * typed result to loadSuccess or the error message to loadFailed. The class holds no fields, so
 * calls need no particular order and any number of requests can be in flight at once.
 */
package com.dorrovio.employeemanager.module.decorate.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptDetailListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptItemListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateMessageNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateBtnBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateStaffBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressReformRoomListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressRefromListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateSubmitRefundDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireApplyListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.data.param.DecorateOperateResultBean;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 装修模块的数据
 */
public class DecorateModel {
    /**
     * 获取装修验收申请房间列表
     */
    public void getDecorateApplyAcceptRoomList(String startPage, String type, String roomName, LoadCallback listener) {
        // Paging is fixed at ten rows per request, and startPage is sent as the caller's string
        // unchanged, so the caller must track and advance the page number itself. The login fields
        // are read at call time through chained getters, which assume a logged-in session: if
        // getLoginInfo() or getResult() returned null, a NullPointerException would be thrown
        // here, before any request is built or any callback runs.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "type", type, "roomName", roomName);
        // The value returned by subscribe is discarded, so nothing in this class can cancel the
        // request once started; the listener is called whenever the response or error arrives.
        ApiClient.createService(ApiService.class).getAcceptApplyList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The raw ResponseSubscriber hands over a plain Object, so this cast is
                        // the only place the bean type is fixed; if the endpoint emitted a
                        // different type, a ClassCastException would be thrown inside customonNext
                        // and loadSuccess would not be reached.
                        handleResult((DecorateApplyAcceptListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        // Only the message text reaches the caller, not the exception.
                        // Throwable.getMessage() returns null for exceptions created without a
                        // message, so LoadCallback implementations should accept a null string
                        // here.
                        listener.loadFailed(throwable.getMessage());
                    }

                    // Completion carries no data and is ignored; callers learn the outcome only
                    // through loadSuccess or loadFailed, never from a separate finished signal.
                    @Override
                    public void customOnCompleted() {

                    }

                    // Gives the cast result a typed route into loadSuccess; it does no filtering
                    // or transformation, so the listener receives exactly the parsed bean.
                    public void handleResult(DecorateApplyAcceptListBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取用火申请房间列表
     *
     * @param startPage 页码
     * @param status    列表类型
     */
    public void getDecorateUseFireApplyRoomList(String startPage, String status, String roomName, LoadCallback listener) {
        // Same paging scheme as the acceptance room list, ten rows per page, but the list filter
        // is sent under the key status rather than type.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "status", status, "roomName", roomName);
        // Goes to getFireRoomList; the response is expected to parse as
        // DecorateUseFireApplyListBean, which the cast below relies on.
        ApiClient.createService(ApiService.class).getFireRoomList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleResult((DecorateUseFireApplyListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        // Errors are reported the same way as in every other method here: only the
                        // message string, possibly null, reaches the listener.
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateUseFireApplyListBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取已完成列表
     */
    public void getDecorateFinshList(String startPage, String type, String roomName, LoadCallback listener) {
        // The body has the same keys as the acceptance room list, including type and roomName, but
        // is sent to a different endpoint, getYclList.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "type", type, "roomName", roomName);
        ApiClient.createService(ApiService.class).getYclList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The finished list reuses DecorateApplyAcceptListBean, the bean of the
                        // acceptance room list, so both screens can read the response with the
                        // same model class.
                        handleResult((DecorateApplyAcceptListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateApplyAcceptListBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取待退款列表
     */
    public void getDecorateWaitRefundList(String startPage, String roomName, LoadCallback listener) {
        // Unlike the other paged lists, no type or status filter is sent: only the login fields,
        // paging and the optional room name search.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10", "roomName", roomName);
        ApiClient.createService(ApiService.class).getNextRefundList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The pending-refund response is read as DecorateApplyAcceptListBean too,
                        // so a change to that bean affects the acceptance, finished and
                        // pending-refund lists together.
                        handleResult((DecorateApplyAcceptListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateApplyAcceptListBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取装修进度，装修房间列表
     */
    public void getDecorateProgressRefromRoomList(String startPage, String type, String roomName, LoadCallback listener) {
        // Paged with ten rows per request and filtered by type and roomName, matching the other
        // room list requests.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "type", type, "roomName", roomName);
        ApiClient.createService(ApiService.class).getZxRoomList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getZxRoomList results are cast to DecorateProgressReformRoomListBean; a
                        // different emitted type would fail at this cast rather than in the
                        // caller.
                        handleResult((DecorateProgressReformRoomListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateProgressReformRoomListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }


    /**
     * 获取装修申请详情
     */
    public void getDecorateApplyDetail(String timesId, LoadCallback listener) {
        // A detail request, so there are no paging keys; the record is selected only by timesId
        // together with the current login's employee, phone and tenant.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", timesId);
        ApiClient.createService(ApiService.class).getYzRenovateDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The detail bean is passed on as parsed, with no check here for an empty
                        // or missing record, so callers handle an absent detail themselves.
                        handleResult((DecorateApplyDetailBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateApplyDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 查询装修 可操作 的按钮
     */
    public void getDecorateOperateBtn(String id, String type, LoadCallback listener) {
        // This body carries only empId, id and type, with no phone or tenant id, unlike most
        // requests in this class.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "id", id,
                "type", type);
        ApiClient.createService(ApiService.class).queryRenovateOperate(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The available actions come back as DecorateOperateBtnBean; the choice of
                        // which buttons to show is made from this bean by the caller.
                        handleResult((DecorateOperateBtnBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateOperateBtnBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 操作申请验收或 装修
     *
     * @param checkStatus           审核状态
     * @param list                  验收审核集合
     * @param remark                备注
     */
    public void submitDecorateOperateBtn(String checkStatus, String type, String id, String rejectDesc,
                                         String gcEmpId, List<DecorateOperateResultBean> list, String acceptUserId, String remark, LoadCallback listener
    ) {
        // Extra entries are collected in a map so that a list value can be sent alongside the
        // string pairs that follow.
        Map<String, Object> objectHashMap = new HashMap<>();
        // The ysshList key is added only when a list is given; with a null list the key is left
        // out of the body entirely rather than sent as an empty value.
        if (list != null) {
            objectHashMap.put("ysshList",list);
        }
        // This overload takes the map first and then the same alternating key and value pairs as
        // the other methods, so the body holds ysshList, when present, plus every named field
        // below.
        RequestBody param = NetUtils.createRequestBody(objectHashMap,"empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "checkStatus", checkStatus,
                "type", type,
                "id", id,
                "rejectDesc",rejectDesc,
                "gcEmpId",gcEmpId,
                "acceptUserId",acceptUserId,
                "remark",remark);
        // The subscriber is typed with ResponseBean, so no cast is needed and customonNext
        // receives the generic response directly.
        ApiClient.createService(ApiService.class).renovateOperate(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        // The raw ResponseBean is passed on unchanged, so the caller decides from
                        // it whether the operation succeeded.
                        listener.loadSuccess(object);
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
     * 查询装修工程师员工
     * @param companyId         装修公司id
     */
    public void queryDecorateStaff(BaseActivity baseActivity,String companyId , LoadCallback listener) {
       // Only the company id is sent; no login fields are read, so this request does not depend on
       // LoginInfoManager having a session.
       RequestBody param = NetUtils.createRequestBody("comId",companyId);
        // Only this request is composed with baseActivity.bindToLifecycle(), so baseActivity must
        // be non-null here. None of the other requests in this class are bound to an activity.
        ApiClient.createService(ApiService.class).getGcjsList(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The staff list is cast to DecorateOperateStaffBean before it reaches the
                        // listener.
                        handleResult((DecorateOperateStaffBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateOperateStaffBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }


    /** 获取装修进度列表
     */
    public void getDecorateProgresRefromList(String timesId, String type, String status, LoadCallback listener) {
        // The progress list is not paged: all records for the given timesId, filtered by type and
        // status, are requested in one call.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", timesId,
                "type",type,
                "status",status);
        ApiClient.createService(ApiService.class).getProgressList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getProgressList results are cast to DecorateProgressRefromListBean; the
                        // cast fixes the model the caller receives.
                        handleResult((DecorateProgressRefromListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateProgressRefromListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 添加装修进度
     *
     * @param detail    描述
     * @param picUrls   图片地址
     */
    public void addDecorateProgress(String type, String timesId, String detail, String picUrls, LoadCallback listener) {
        // picUrls is a single string, so any joining of several image addresses into one value is
        // done by the caller before this call.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", timesId,
                "type",type,
                "detail",detail,
                "picUrls",picUrls);
        // Like the operation submit, this uses a ResponseBean-typed subscriber, so the add result
        // needs no cast.
        ApiClient.createService(ApiService.class).addProgress(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        // The ResponseBean is handed back unchanged for the caller to check.
                        listener.loadSuccess(object);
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


    /**查询装修进度明细
     */
    public void getDecorateProgressDetail(String id,String type, LoadCallback listener) {
        // This body sends phone, tenant id, id and type but no empId, unlike most requests in this
        // class.
        RequestBody param = NetUtils.createRequestBody( "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "id", id,
                "type",type);
        ApiClient.createService(ApiService.class).getProgressDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The progress detail is cast to DecorateProgressDetailBean and passed on
                        // without further checks.
                        handleResult((DecorateProgressDetailBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateProgressDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 根据验收记录获取验收信息
     */
    public void getDecorateAcceptItemList(String timesId, LoadCallback listener) {
        // Acceptance items are selected by timesId alone, with the login fields added, and are not
        // paged.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", timesId);
        ApiClient.createService(ApiService.class).getYsInfo(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getYsInfo results are cast to DecorateAcceptItemListBean.
                        handleResult((DecorateAcceptItemListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateAcceptItemListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 记录验收详情
     */
    public void getDecorateAcceptDetail(String timesId,String acceptUserId, LoadCallback listener) {
        // Adds acceptUserId to the timesId key, so the same acceptance record can give a different
        // detail for each accepting user.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", timesId,"acceptUserId",acceptUserId);
        ApiClient.createService(ApiService.class).getYsSqDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The acceptance detail arrives as DecorateAcceptDetailListBean and is
                        // passed on unchanged.
                        handleResult((DecorateAcceptDetailListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateAcceptDetailListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }


    /**
     * 获取排屋房间列表
     */
    public void getDecorateOvermanRoomList(String startPage, String roomName, LoadCallback listener) {
        // Paged with ten rows and searchable by roomName, but with no type or status filter.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "roomName", roomName);
        ApiClient.createService(ApiService.class).getRepairRoomList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getRepairRoomList results are cast to DecorateOvermanListBean.
                        handleResult((DecorateOvermanListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateOvermanListBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**获取排屋详情
     */
    public void getDecorateOvermanDetail(String idtimesId, LoadCallback listener) {
        // The idtimesId argument is sent under the key timesId; the key name in the body, not the
        // parameter name, is what the endpoint receives.
        RequestBody param = NetUtils.createRequestBody( "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId",idtimesId);
        ApiClient.createService(ApiService.class).getRepairDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The detail is cast to DecorateOvermanDetailBean and passed on unchanged.
                        handleResult((DecorateOvermanDetailBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateOvermanDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 获取用火申请列表
     */
    public void getDecorateUseFireList(String roomId, LoadCallback listener) {
        // The roomId argument is sent under the key timesId, so whatever the caller passes here is
        // what the endpoint receives as timesId.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "timesId", roomId);
        ApiClient.createService(ApiService.class).getFireList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getFireList results are cast to DecorateUseFireListBean before reaching
                        // the listener.
                        handleResult((DecorateUseFireListBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateUseFireListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 获取消息数量
     */
    public void getDecorateMsgNum(LoadCallback listener) {
        // The smallest body in this class: only empId and tenantId, with no paging or filter.
        RequestBody param = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class).getRenovateCount(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The count response is cast to DecorateMessageNumBean; the caller reads
                        // the counts from that bean.
                        handleResult((DecorateMessageNumBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateMessageNumBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取退款申请列表
     */
    public void getDecorateRefundRoomList(String startPage, String roomName, LoadCallback listener) {
        // type is fixed to the literal zxtk here, so callers cannot choose a different list type
        // through this method; paging again uses ten rows.
        RequestBody param = NetUtils.createRequestBody( "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage",startPage,
                "pageSize","10", "type","zxtk", "roomName", roomName);
        ApiClient.createService(ApiService.class).getRefundApplyList(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // getRefundApplyList results are cast to DecorateRefundBean.
                        handleResult((DecorateRefundBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateRefundBean result) {
                        listener.loadSuccess(result);
                    }
                });

    }

    /**
     * 获取退款申请详情
     */
    public void getDecorateRefundDetail(String id , LoadCallback listener) {
        // One refund application is selected by id together with the login's employee, phone and
        // tenant fields.
        RequestBody param = NetUtils.createRequestBody( "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "id",id);
        ApiClient.createService(ApiService.class).getRefundDetail(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The refund detail is cast to DecorateRefundDetailBean and passed on
                        // unchanged.
                        handleResult((DecorateRefundDetailBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateRefundDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 提交退款申请
     */
    public void submitDecorateRefundDetail(String refundId,  String refundType, String id,
                                           String tranMoney,
                                           String bankUserName, String bankName,
                                           String bankCardNo, LoadCallback listener) {
        // The keys are written in a different order from the parameters, so callers must follow
        // the signature order, with refundType before id and bankUserName before bankName;
        // swapping two string arguments would send each value under the wrong key without any
        // error.
        RequestBody param = NetUtils.createRequestBody( "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "refundId",refundId,
                "id",id,
                "refundType",refundType,
                "tranMoney",tranMoney,
                "bankName",bankName,
                "bankCardNo",bankCardNo,
                "bankUserName",bankUserName);
        // Unlike the other submit methods, this result is parsed into a dedicated
        // DecorateSubmitRefundDetailBean rather than a plain ResponseBean, hence the raw
        // subscriber and cast below.
        ApiClient.createService(ApiService.class).refundOperate(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleResult((DecorateSubmitRefundDetailBean) object);
                    }

                    @Override
                    public void customOnError(Throwable throwable) {
                        // A failed submission reports only the message text, so the caller cannot
                        // tell a network failure from a server error through this callback.
                        listener.loadFailed(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void handleResult(DecorateSubmitRefundDetailBean result) {
                        listener.loadSuccess(result);
                    }

                });

    }

}
