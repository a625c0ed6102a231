/*
 * Turns screen requests into backend calls. Each public method packs its arguments into a
 * RequestBody with NetUtils.createRequestBody and calls the matching ApiService endpoint from
 * ApiClient.createService. It then passes the reply through RxSchedulers.applySchedulers and the
 * caller's bindToLifecycle, and hands the outcome to the given LoadCallback: the reply object to
 * loadSuccess, or only the exception message to loadFailed. The class keeps no fields, so calls
 * share no state, need no set order, and return nothing; results arrive later through the
 * callback. The activity or fragment argument is used only to bind the subscription to that
 * screen's lifecycle.
 */
package com.dorrovio.employeemanager.newVersion.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailMaintainListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailRepairListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EquipWorkorderBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SignInfoQueryBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

import okhttp3.RequestBody;

/**
 * Every paged request here fixes pageSize at the string "10" and turns the page int into a decimal
 * string, so a different page length means changing the method, not the caller.
 */
public class EqModel {

    /**
     * Sends a body with no key/value pairs and reads the reply as EqTypeListBean. getOrgList,
     * getInspectCate, queryEquipWorkorderRepairCate, queryEquipWorkorderStatus and getPlanDateList
     * cast to that same bean, so a change to its shape touches the readers of all six endpoints.
     */
    public void getEqTypeList(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        // Every chain here applies RxSchedulers.applySchedulers() and then the caller's bindLifecycle()
        // before the subscriber is attached. A new request must keep both steps, or its callbacks
        // lose the threading and lifecycle binding the other requests have.
        ApiClient.createService(ApiService.class)
                .getEqTypeList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    // The subscriber is raw, so the reply arrives as Object and must be cast. If
                    // the endpoint's reply type changes, this cast fails at run time, not at
                    // compile time.
                    @Override
                    public void customonNext(Object o) {
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    // Helper on the anonymous subscriber that only customonNext calls; it narrows
                    // the type before forwarding to loadSuccess and does nothing more.
                    public void deliverEqTypeList(EqTypeListBean typeListBean) {
                        mCallback.loadSuccess(typeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Only the message text reaches the caller: the exception's type and stack
                        // are dropped here, and because Throwable.getMessage can return null,
                        // loadFailed may be given null.
                        mCallback.loadFailed(e.getMessage());
                    }

                    // Completion is ignored; callers learn the outcome only through loadSuccess or
                    // loadFailed.
                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Fetches one page of equipment filtered by organisation and type. The status argument goes
     * out under the key "search", not "status", so a caller that wants a text filter or a status
     * filter passes it through this same parameter.
     */
    public void getEqList(BaseActivity mActivity, String orgId, String typeId, int page, String status, final LoadCallback mCallback) {
        // createRequestBody is given alternating keys and values, so adding or dropping a single
        // argument would shift every pair after it. page is turned into text here, e.g. page 3
        // becomes "3" under startPage.
        RequestBody params = NetUtils.createRequestBody("typeId", typeId, "orgId", orgId, "startPage", page + "", "pageSize", "10", "search", status);
        ApiClient.createService(ApiService.class)
                .getEqList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to EqListBean before it reaches the callback; any
                        // other reply type fails in this cast.
                        deliverEqList((EqListBean) o);
                    }

                    public void deliverEqList(EqListBean eqListBean) {
                        mCallback.loadSuccess(eqListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Same error path as every request in this class: the callback receives
                        // only the message string.
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Looks up one piece of equipment by its serial code, sent under the key "code". The
     * BaseFragment overload below sends the same body and differs only in whose lifecycle bounds
     * the subscription.
     */
    public void getEqInfo(BaseActivity mActivity, String serialCode, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("code", serialCode);
        ApiClient.createService(ApiService.class)
                .getEqInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The detail reply is cast to EqInfoDetailBean, the same type the fragment
                        // overload expects, so both callers receive identical objects.
                        deliverEqInfoDetail((EqInfoDetailBean) o);
                    }

                    public void deliverEqInfoDetail(EqInfoDetailBean eqInfoDetailBean) {
                        mCallback.loadSuccess(eqInfoDetailBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Fragment variant of getEqInfo. A change to the request keys or reply handling has to be made
     * in both overloads, or activity and fragment callers will drift apart.
     */
    public void getEqInfo(BaseFragment mFragment, String serialCode, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("code", serialCode);
        ApiClient.createService(ApiService.class)
                .getEqInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        deliverEqInfoDetail((EqInfoDetailBean) o);
                    }

                    public void deliverEqInfoDetail(EqInfoDetailBean eqInfoDetailBean) {
                        mCallback.loadSuccess(eqInfoDetailBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }

    /**
     * Pages equipment plans filtered by plan type, organisation and dateFlag. pageNum becomes
     * startPage as text, e.g. 1 gives "1", with ten rows asked for per page.
     */
    public void getEquipPlanList(BaseActivity mActivity, int pageNum, String planType, String orgId, String dateFlag, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("planType", planType, "orgId", orgId, "dateFlag", dateFlag, "startPage", pageNum + "", "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .getEquipPlanList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The list reply is cast to EqPlanListBean; getPlanDetail then takes an
                        // item id to fetch a single plan.
                        deliverEqPlanList((EqPlanListBean) o);
                    }

                    public void deliverEqPlanList(EqPlanListBean eqPlanListBean) {
                        mCallback.loadSuccess(eqPlanListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 设备计划详情
     */
    public void getPlanDetail(BaseActivity mActivity, String itemId, final LoadCallback mCallback) {
        // The plan item id is the only field sent; no paging keys are added because the reply is
        // one detail object.
        RequestBody params = NetUtils.createRequestBody("itemId", itemId);
        ApiClient.createService(ApiService.class)
                .getPlanDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is read as EqPlanDetailBean and passed on unchanged.
                        deliverPlanDetail((EqPlanDetailBean) o);
                    }

                    public void deliverPlanDetail(EqPlanDetailBean detailBean) {
                        mCallback.loadSuccess(detailBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Pages the inspection list with parameters whose names differ from their keys.
     */
    public void getInspectList(BaseActivity mActivity, int pageNum, String condition, String status, final LoadCallback mCallback) {
        // The argument named condition is sent under the key "orgId", and the argument named
        // status under the key "condition". Callers therefore pass the organisation id as
        // condition and the filter value as status.
        RequestBody params = NetUtils.createRequestBody("startPage", pageNum + "", "orgId", condition, "condition", status, "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .getInspectList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to EqInspectListBean; getInspectDetail is the call
                        // that pages the records inside one item.
                        deliverEqInspectList((EqInspectListBean) o);
                    }

                    public void deliverEqInspectList(EqInspectListBean eqInspectListBean) {
                        mCallback.loadSuccess(eqInspectListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Pages the records of one inspection item and binds to a fragment rather than an activity.
     * Unlike getInspectList, status is sent under its own key "status".
     */
    public void getInspectDetail(BaseFragment mFragment, int pageNum, String itemId, String status, final LoadCallback mCallback) {
        // Keys are itemId, status, startPage and a fixed pageSize of "10"; e.g. pageNum 2 with
        // itemId "A" asks for the second block of ten records of item "A".
        RequestBody params = NetUtils.createRequestBody("startPage", pageNum + "", "itemId", itemId, "status", status, "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .getInspectDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to EqInspectListDetailBean before it reaches the
                        // callback.
                        deliverEqInspectListDetail((EqInspectListDetailBean) o);
                    }

                    public void deliverEqInspectListDetail(EqInspectListDetailBean eqInspectListDetailBean) {
                        mCallback.loadSuccess(eqInspectListDetailBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Submits an inspection result for the records in recordIdList. remark goes out under the key
     * "detail" and imgUrls under "urls". Each value is sent as the single string given, so
     * combining several record ids or image URLs into one string is the caller's job.
     */
    public void inspectDetailOperation(BaseActivity mActivity, String recordIdList, String eqStatus, String remark, String imgUrls,final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("recordIdList", recordIdList, "eqStatus", eqStatus, "detail", remark, "urls", imgUrls);
        ApiClient.createService(ApiService.class)
                .inspect(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        // The ResponseBean is forwarded whole; whether the server accepted the
                        // result has to be read from it by the caller.
                        mCallback.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Creates a manual equipment repair work order through saveManualWorkorder from twelve caller
     * values. The body also carries constants and the current user's details, none of which the
     * caller can override.
     */
    public void eq_saveWorkorder(BaseActivity mActivity, String eqId, String ddlTime, String emce, String repairContent, String faultAroundImgs,
                                 String qrAttchIds, String faultCauseAttchO, String pic, String assignPhone, String locationDesc, String longitude, String latitude, final LoadCallback mCallback) {
        // source, category and repaircate are fixed strings sent on every call. Caller values go
        // out under other keys: eqId as equipId, ddlTime as occurTime, emce as breakLevel,
        // repairContent as detail, faultAroundImgs as video, qrAttchIds as file and
        // faultCauseAttchO as radio. creatorName and creatorPhone are read from LoginInfoManager
        // at call time, so the order names whoever is logged in when the method runs.
        RequestBody params = NetUtils.createRequestBody("source", "1", "category", "SBBX", "repaircate", "SBWX", "creatorName",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName(), "creatorPhone",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "equipId", eqId, "occurTime", ddlTime, "breakLevel", emce, "detail", repairContent,
                "video", faultAroundImgs, "file", qrAttchIds, "radio", faultCauseAttchO, "pic", pic, "assignPhone", assignPhone, "locationDesc", locationDesc, "longitude", longitude, "latitude", latitude);

        // The request is built before the service call, so the login lookup above runs even if the
        // request later fails.
        ApiClient.createService(ApiService.class)
                .saveManualWorkorder(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        // The saved-order response is passed on as a ResponseBean; the caller
                        // reads any result fields from it.
                        mCallback.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Stores sign images against a work order. The second pair's key is the caller's key argument,
     * so the caller chooses the field name: key "x" sends imgUrls under the key x, next to
     * workorderCode.
     */
    public void saveSignInfo(BaseActivity mActivity, String code, String key, String imgUrls, final LoadCallback mCallback) {
        // Passing a key that matches "workorderCode" would put two pairs with the same name in the
        // body; how the body handles that depends on createRequestBody.
        RequestBody params = NetUtils.createRequestBody("workorderCode", code, key, imgUrls);
        ApiClient.createService(ApiService.class)
                .saveSignInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        mCallback.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Reads sign information for a work order by the same workorderCode key that saveSignInfo
     * writes with.
     */
    public void querySignInfo(BaseActivity mActivity, String code, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("workorderCode", code);
        ApiClient.createService(ApiService.class)
                .querySignInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to SignInfoQueryBean before it is delivered.
                        deliverSignInfo((SignInfoQueryBean) o);
                    }

                    public void deliverSignInfo(SignInfoQueryBean bean) {
                        mCallback.loadSuccess(bean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Requests the organisation list with an empty body.
     */
    public void getOrgList(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .getOrgList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The organisation reply is cast to EqTypeListBean, the type getEqTypeList
                        // uses, so the server has to send the list in that shape for the cast to
                        // pass.
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    public void deliverEqTypeList(EqTypeListBean typeListBean) {
                        mCallback.loadSuccess(typeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Pages work orders for one status filter, sent as queryStatus, and binds to a fragment. The
     * body carries no organisation or user field, only the filter and paging keys.
     */
    public void getEquipWorkorder(BaseFragment mFragment, int pageNum, String status, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("pageSize", "10", "startPage", pageNum + "", "queryStatus", status);
        ApiClient.createService(ApiService.class)
                .getEquipWorkorder(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to EquipWorkorderBean, which queryEquipWorkorderList
                        // also uses, so both can feed the same list handling.
                        deliverEquipWorkorder((EquipWorkorderBean) o);
                    }

                    public void deliverEquipWorkorder(EquipWorkorderBean orderBean) {
                        mCallback.loadSuccess(orderBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Requests inspection categories with an empty body.
     */
    public void getInspectCate(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .getInspectCate(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Categories come back as EqTypeListBean, like the other lookup lists
                        // here, so one adapter type can show any of them.
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    public void deliverEqTypeList(EqTypeListBean eqTypeListBean) {
                        mCallback.loadSuccess(eqTypeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Pages repair history for one piece of equipment. The logged-in user's phone is read at call
     * time and sent with serialCode and startPage. No pageSize is sent, unlike the list calls
     * above, so the page length is left to the endpoint.
     */
    public void queryRepairArchives(BaseFragment mFragment, String serialCode, int page, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "startPage", page + "", "serialCode", serialCode);
        ApiClient.createService(ApiService.class)
                .queryRepairArchives(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to EqInfoDetailRepairListBean and passed on.
                        deliverEqInfoDetailRepairList((EqInfoDetailRepairListBean) o);
                    }

                    public void deliverEqInfoDetailRepairList(EqInfoDetailRepairListBean eqInfoDetailRepairListBean) {
                        mCallback.loadSuccess(eqInfoDetailRepairListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Sends the same body as queryRepairArchives, phone, startPage and serialCode, to the
     * maintenance history endpoint, so both tabs of a detail view can page with the same numbers.
     */
    public void queryMaintainArchives(BaseFragment mFragment, String serialCode, int page, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "startPage", page + "", "serialCode", serialCode);
        ApiClient.createService(ApiService.class)
                .queryMaintainArchives(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The maintenance reply is cast to EqInfoDetailMaintainListBean.
                        deliverEqInfoDetailMaintainList((EqInfoDetailMaintainListBean) o);
                    }

                    public void deliverEqInfoDetailMaintainList(EqInfoDetailMaintainListBean eqInfoDetailMaintainListBean) {
                        mCallback.loadSuccess(eqInfoDetailMaintainListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Same body again for the inspection history endpoint; only the endpoint and the reply type
     * differ from the two methods above.
     */
    public void queryInspectArchives(BaseFragment mFragment, String serialCode, int page, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "startPage", page + "", "serialCode", serialCode);
        ApiClient.createService(ApiService.class)
                .queryInspectArchives(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The inspection history reply is cast to EqInfoDetailInspectListBean.
                        deliverEqInfoDetailInspectList((EqInfoDetailInspectListBean) o);
                    }

                    public void deliverEqInfoDetailInspectList(EqInfoDetailInspectListBean eqInfoDetailInspectListBean) {
                        mCallback.loadSuccess(eqInfoDetailInspectListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Pages equipment work orders with four filters. equipTypeId goes out under the key
     * "equipArea", while orgId, workorderStatus and repaircate keep their own names. pageNupm
     * becomes startPage, e.g. 4 gives "4".
     */
    public void queryEquipWorkorderList(BaseActivity mActivity, int pageNupm, String orgId, String equipTypeId, String workorderStatus, String repaircate, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("orgId", orgId, "equipArea", equipTypeId, "workorderStatus", workorderStatus, "repaircate", repaircate, "startPage", pageNupm + "", "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .queryEquipWorkorderList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply uses EquipWorkorderBean, the same type getEquipWorkorder
                        // delivers, so a list built for one can show the other.
                        deliverEquipWorkorder((EquipWorkorderBean) o);
                    }

                    public void deliverEquipWorkorder(EquipWorkorderBean orderBean) {
                        mCallback.loadSuccess(orderBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Requests repair categories with an empty body; the reply is cast like the other lookup
     * lists.
     */
    public void queryEquipWorkorderRepairCate(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .queryEquipWorkorderRepairCate(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Cast to EqTypeListBean; a reply of another shape fails here instead of
                        // in the caller.
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    public void deliverEqTypeList(EqTypeListBean eqTypeListBean) {
                        mCallback.loadSuccess(eqTypeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Requests work order statuses with an empty body, also read as EqTypeListBean.
     */
    public void queryEquipWorkorderStatus(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .queryEquipWorkorderStatus(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Statuses share the lookup bean type, so the caller reads them the same
                        // way as categories and organisations.
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    public void deliverEqTypeList(EqTypeListBean eqTypeListBean) {
                        mCallback.loadSuccess(eqTypeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Accepts work orders. The caller supplies workorderCode and type, while operation is always
     * the fixed value "3" and empName is the logged-in employee's name read at call time.
     */
    public void bulkAcceptance(BaseFragment mFragment, String workorderCode, String type, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody("workorderCode", workorderCode, "type", type, "operation", "3", "empName", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName());
        ApiClient.createService(ApiService.class)
                .bulkAcceptance(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    // Typed with ResponseBean, so the reply goes to the callback without a cast.
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        mCallback.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Requests the plan date options with an empty body; the reply is read as EqTypeListBean.
     */
    public void getPlanDateList(BaseActivity mActivity, final LoadCallback mCallback) {
        RequestBody params = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .getPlanDateList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(mActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to the shared lookup bean and delivered unchanged.
                        deliverEqTypeList((EqTypeListBean) o);
                    }

                    public void deliverEqTypeList(EqTypeListBean typeListBean) {
                        mCallback.loadSuccess(typeListBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mCallback.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }
}
