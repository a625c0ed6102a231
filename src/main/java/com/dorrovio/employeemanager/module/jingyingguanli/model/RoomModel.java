/*
 * Issues the backend requests behind the room, unit, parking-space, place, fee and payment
 * screens, one method per request, and reports each result through a LoadCallback. Every method
 * follows the same path: NetUtils.createRequestBody turns alternating key/value strings into a
 * form body, ApiClient.createService(ApiService.class) supplies the endpoint,
 * RxSchedulers.applySchedulers() is composed in, and all but the two activity-free overloads are
 * also bound to the calling activity's or fragment's lifecycle. Results arrive only
 * asynchronously: on success the response is cast to that endpoint's bean and passed to
 * loadSuccess, on error the throwable's message goes to loadFailed, and completion is ignored. The
 * class holds no fields; the only shared state is the logged-in user in LoginInfoManager, from
 * which phone, tenant and employee ids are read each time a body is built.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.model;

import com.google.gson.Gson;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.activity.AddChargeActivity;
import com.dorrovio.employeemanager.module.charge.activity.SelectChargeSubjectActivity;
import com.dorrovio.employeemanager.module.charge.fragment.RoomUnpaidFeeHistoryFragment;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.BuildingUnitListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.CarportDetailActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.CarportDetailEditActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.PlaceDetailActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomCarActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomDetailActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomDetailEditActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeDetailActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomPersonActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomSearchActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.TotalClassBillListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.fragment.RoomFeeHistoryFragment;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetRoomOptionDetailResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomFeeChoosePayWayListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SubjectRateInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TaxRateListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPartFeeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailOptionBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PayOrderCloudAccountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PlaceDetailRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryCloudPayListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryRoomByOwnerInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomCarBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomListByBuildBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomPersonBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SelectChargeSubjectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.TotalClassBillListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.UntilListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.RequestBody;

/**
 * Has no instance state, so one instance can serve any number of calls; each method starts its own
 * independent request, returns nothing, and hands its outcome only to the listener passed in.
 */
public class RoomModel {

    /**
     * Requests the unit list for one building, bound to the building-unit screen; the type
     * argument goes out under the key isXgj, not under a key named type.
     */
    public void getUntilList(BuildingUnitListActivity activity, String buildId, String type, final LoadCallback listener) {
        // createRequestBody takes keys and values alternately, so each key must stay directly
        // before its value; the phone is read from the stored login result here, so login info
        // must be loaded before this call or the chained getters fail before any request is sent.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "isXgj", type,
                "buildId", buildId);
        // bindToLifecycle is the RxLifecycle transformer: it ends the subscription when the
        // activity's lifecycle ends, so the listener is not called after that; removing it would
        // let results reach a screen that has already closed.
        ApiClient.createService(ApiService.class)
                .getUntilList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    // The raw ResponseSubscriber delivers an Object, so it is cast to
                    // UntilListBean here; if the endpoint produced another type the cast throws a
                    // ClassCastException inside this callback instead of reaching the listener.
                    @Override
                    public void customonNext(Object object) {
                        handleSuccess((UntilListBean) object);
                    }

                    // Plain helper of the anonymous subscriber, reached only from customonNext; it
                    // gives the cast result a typed parameter and forwards it to the listener
                    // unchanged.
                    public void handleSuccess(UntilListBean result) {
                        listener.loadSuccess(result);
                    }

                    // Only the message text reaches the caller, so the exception type and stack
                    // trace are lost, and getMessage can be null for exceptions created without a
                    // message.
                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    // Left empty on purpose: callers learn the outcome only through loadSuccess or
                    // loadFailed, never through completion.
                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Same body and endpoint as the overload above, but with no activity to bind to; nothing
     * cancels this request, so the listener is called whenever the response arrives, even if the
     * screen that asked has gone.
     */
    public void getUntilList(String buildId, String type, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "isXgj", type,
                "buildId", buildId);
        // The chain lacks bindToLifecycle, which is the only difference from the bound overload;
        // the listener itself must cope with a late result.
        ApiClient.createService(ApiService.class)
                .getUntilList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleSuccess((UntilListBean) object);
                    }

                    public void handleSuccess(UntilListBean result) {
                        listener.loadSuccess(result);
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


    //获取当前年
    public String getCurrentYear() {
        // Uses the device's default locale and time zone, so the four-digit year follows the
        // device clock; a fresh formatter is built on each call, which avoids sharing a
        // SimpleDateFormat between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String year = simpleDateFormat.format(new Date());
        return year;
    }

    /**
     * Loads the rooms of a building; three arguments are renamed on the way out: type is sent as
     * isXgj, isBuild as untilCode and room as type, so callers must pass them by position, not by
     * what the wire keys suggest.
     */
    public void getRoomListByBuild(BuildingUnitListActivity activity, String id, String type,
                                   String isBuild, String room, final LoadCallback listener) {
        // The time value is always the current year from getCurrentYear, computed when the body is
        // built, so the caller cannot ask for another year through this method.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "isXgj", type,
                "buildId", id,
                "untilCode", isBuild,
                "type", room,
                "time", getCurrentYear());
        // Bound to the building-unit activity, so a slow response for a screen that has been
        // closed is dropped instead of delivered.
        ApiClient.createService(ApiService.class)
                .getRoomListByBuild(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to RoomListByBuildBean; a response of any other type fails here
                        // with a ClassCastException.
                        handleSuccess((RoomListByBuildBean) object);
                    }

                    public void handleSuccess(RoomListByBuildBean result) {
                        listener.loadSuccess(result);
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
     * Unbound twin of the method above: identical keys, the same current-year value and the same
     * endpoint, but no lifecycle binding, so its callback can fire after the caller's screen is
     * gone.
     */
    public void getRoomListByBuild(String id, String type,
                                   String isBuild, String room, final LoadCallback listener) {
        // Built exactly like the bound overload, so a change to the keys here must be made in both
        // places to keep the two requests the same.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "isXgj", type,
                "buildId", id,
                "untilCode", isBuild,
                "type", room,
                "time", getCurrentYear());
        // Without bindToLifecycle the subscription lives until the request finishes or fails.
        ApiClient.createService(ApiService.class)
                .getRoomListByBuild(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleSuccess((RoomListByBuildBean) object);
                    }

                    public void handleSuccess(RoomListByBuildBean result) {
                        listener.loadSuccess(result);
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
     * Fetches one room's detail by id alone; unlike the list requests it reads nothing from the
     * login info, so it does not depend on the stored session.
     */
    public void roomDetail(RoomDetailActivity activity, String roomId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "roomId", roomId);
        // Scheduler transformer first, then the lifecycle binding, the same order used by every
        // bound method in this class.
        ApiClient.createService(ApiService.class)
                .getRoomDetail(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to RoomDetailBean before being handed to the listener unchanged.
                        handleSuccess((RoomDetailBean) object);
                    }

                    public void handleSuccess(RoomDetailBean result) {
                        listener.loadSuccess(result);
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
     * Sends the same roomId-only body as roomDetail but to the getPersonDetail endpoint, and the
     * result is cast to RoomPersonBean instead.
     */
    public void personDetail(RoomPersonActivity activity, String roomId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "roomId", roomId);
        ApiClient.createService(ApiService.class)
                .getPersonDetail(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // A response that is not a RoomPersonBean throws at this cast.
                        handleSuccess((RoomPersonBean) object);
                    }

                    public void handleSuccess(RoomPersonBean result) {
                        listener.loadSuccess(result);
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
     * Third request keyed only by roomId, this time to getCarDetail; its result is cast to
     * RoomCarBean.
     */
    public void carDetail(RoomCarActivity activity, String roomId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "roomId", roomId);
        ApiClient.createService(ApiService.class)
                .getCarDetail(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Forwarded to the listener after the cast to RoomCarBean.
                        handleSuccess((RoomCarBean) object);
                    }

                    public void handleSuccess(RoomCarBean result) {
                        listener.loadSuccess(result);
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
     * Loads the fee summary of a room by roomId; RoomFeeActivity also calls getCarPartBill, so a
     * listener shared between the two would receive a RoomFeeBean from here and a CarPartFeeBean
     * from there.
     */
    public void getPayInfo(RoomFeeActivity activity, String roomId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "roomId", roomId);
        ApiClient.createService(ApiService.class)
                .getPayInfo(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to RoomFeeBean; the listener receives it as an Object through
                        // loadSuccess.
                        handleSuccess((RoomFeeBean) object);
                    }

                    public void handleSuccess(RoomFeeBean result) {
                        listener.loadSuccess(result);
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
     * Pages through cloud payment records for one source; the int page number becomes a string by
     * concatenation, so 3 is sent as "3", isPayed goes out under itemType, and the page size is
     * fixed at ten rows.
     */
    public void queryCloudPayList(RoomFeeHistoryFragment fragment, int startPage, String sourceSn
            , String isPayed, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "sourceSn", sourceSn,
                "startPage", startPage + "",
                "itemType", isPayed,
                "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .queryCloudPayList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(fragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to QueryCloudPayListBean before reaching the listener.
                        handleSuccess((QueryCloudPayListBean) object);
                    }

                    public void handleSuccess(QueryCloudPayListBean result) {
                        listener.loadSuccess(result);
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
     * Searches by a free query within the logged-in user's tenant; startPage is already a string
     * here, unlike queryCloudPayList, and the page size is again fixed at ten; the endpoint is
     * getSourceInfoList.
     */
    public void queryRoomByOwnerInfo(RoomSearchActivity activity, String queryParam, String startPage, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "startPage", startPage,
                "pageSize", "10",
                "queryParam", queryParam);
        ApiClient.createService(ApiService.class)
                .getSourceInfoList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to QueryRoomByOwnerInfoBean before reaching the listener.
                        handleSuccess((QueryRoomByOwnerInfoBean) object);
                    }

                    public void handleSuccess(QueryRoomByOwnerInfoBean result) {
                        listener.loadSuccess(result);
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
     * Saves edited room fields; the parameter names differ from the wire keys: stayDays goes out
     * as stayTime, doorModel as doorType, srcType as roomType, remark as note and entryTime as
     * deliveryTime, and entryTime, though the second string parameter, is the last pair in the
     * body.
     */
    public void updateRoom(RoomDetailEditActivity activity, String roomId, String entryTime, String stayDays,
                           String doorModel, String srcType, String roomStatus, String remark, final LoadCallback listener) {
        // The editor's phone from the login info is added to the room fields, so a stored session
        // is needed here as well.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "phone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "roomId", roomId,
                "stayTime", stayDays,
                "doorType", doorModel,
                "roomType", srcType,
                "roomStatus", roomStatus,
                "note", remark,
                "deliveryTime", entryTime);
        ApiClient.createService(ApiService.class)
                .updateRoom(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    // The subscriber is typed to ResponseBean, so no cast is needed and the bean
                    // goes to the listener exactly as received.
                    @Override
                    public void customonNext(ResponseBean object) {
                        listener.loadSuccess(object);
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
     * Lists the bills of one source filtered by the caller's item type, with no paging fields;
     * getAccountListPageSize calls the same getAccountListV2 endpoint with paging added.
     */
    public void getAccountList(RoomFeeDetailActivity activity, String type, String srcSn, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "itemType", type,
                "sourceSn", srcSn);
        ApiClient.createService(ApiService.class)
                .getAccountListV2(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to RoomFeeListBean, the same result type the paged variant
                        // produces.
                        handleSuccess((RoomFeeListBean) object);
                    }

                    public void handleSuccess(RoomFeeListBean result) {
                        listener.loadSuccess(result);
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
     * Same endpoint as getAccountList, but itemType is fixed to "-2" instead of supplied, and
     * paging is added: startPage goes through String.valueOf, so 1 becomes "1", with ten rows per
     * page.
     */
    public void getAccountListPageSize(RoomUnpaidFeeHistoryFragment fragment, int startPage, String sourceSn, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "itemType", "-2",
                "sourceSn", sourceSn,
                "startPage", String.valueOf(startPage),
                "pageSize", "10");
        ApiClient.createService(ApiService.class)
                .getAccountListV2(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(fragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        handleSuccess((RoomFeeListBean) object);
                    }

                    public void handleSuccess(RoomFeeListBean result) {
                        listener.loadSuccess(result);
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
     * Lists the charge subjects of a company; comId comes first, before the activity, unlike the
     * other methods, and the type argument is sent under the key name, while tenantId is taken
     * from the login info.
     */
    public void getSelectSubjectList(String comId, SelectChargeSubjectActivity activity,
                                     String type, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "name", type,
                "comId", comId,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class)
                .getSingleSubjectList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to SelectChargeSubjectListBean before reaching the listener.
                        handleSuccess((SelectChargeSubjectListBean) object);
                    }

                    public void handleSuccess(SelectChargeSubjectListBean result) {
                        listener.loadSuccess(result);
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
     * Creates a bill from ten string parameters, several under other wire names: feeItemId as
     * receivedSubjectId, circleType as billingCycle, money as receivableMoney, remark as note,
     * itemType as sourceId, invoiceType as type and noRateMoney as numfee; only startTime, endTime
     * and taxRate keep their names, so swapped arguments reach the server silently.
     */
    public void addChargeSubject(AddChargeActivity activity, String feeItemId, String circleType, String startTime, String endTime, String money,
                                 String remark, String itemType, String taxRate, String noRateMoney, String invoiceType, final LoadCallback listener) {
        // Pair order differs from parameter order, for example invoiceType, the last string
        // parameter, is sent before tenantId and taxRate; each value must stay next to its own
        // key.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "receivedSubjectId", feeItemId,
                "billingCycle", circleType,
                "startTime", startTime,
                "endTime", endTime,
                "receivableMoney", money,
                "note", remark,
                "sourceId", itemType,
                "type", invoiceType,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "taxRate", taxRate,
                "numfee", noRateMoney);
        // Same chain as elsewhere, written on one line: addTemBill, schedulers, lifecycle of the
        // add-charge screen, then a ResponseBean-typed subscriber that passes the bean through.
        ApiClient.createService(ApiService.class).addTemBill(mRequestBody).compose(RxSchedulers.applySchedulers()).compose(activity.bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean object) {
                listener.loadSuccess(object);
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
     * Looks up the tax rate of one charge subject in one company, sending comId and the subject id
     * as receivedSubjectId along with the tenant; getRateList on the same screen sends only
     * tenantId.
     */
    public void getSubjectRate(AddChargeActivity activity, String comId, String id, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "comId", comId,
                "receivedSubjectId", id,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class)
                .getTaxRateBySubject(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to SubjectRateInfoBean before reaching the listener.
                        handleSuccess((SubjectRateInfoBean) object);
                    }

                    public void handleSuccess(SubjectRateInfoBean result) {
                        listener.loadSuccess(result);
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
     * Loads the tenant's full tax-rate list; the body holds a single pair, so the result depends
     * only on the logged-in tenant.
     */
    public void getRateList(AddChargeActivity activity, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class)
                .getTaxRate(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to TaxRateListBean before reaching the listener.
                        handleSuccess((TaxRateListBean) object);
                    }

                    public void handleSuccess(TaxRateListBean result) {
                        listener.loadSuccess(result);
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
     * Submits payment for the selected bill rows of a room; the caller's type code is remapped
     * before the body is built, the rows are serialized to JSON, and the result is a
     * PayOrderCloudAccountBean.
     */
    public void payOrderCloudAccount(RoomFeeChoosePayWayActivity activity, String type, String ownerNam,
                                     String note, String payType, String roomId, String roomNum, ArrayList<RoomFeeListBean.ResultBean.ListBean> list,
                                     final LoadCallback listener) {
        // Maps "0" to "36", "1" to "37" and "2" to "38", so type "2" is sent as itemType "38";
        // with no default branch any other string is sent unchanged, and a null type throws a
        // NullPointerException here, as switching on a null String does.
        switch (type) {
            case "0":
                type = "36";
                break;
            case "1":
                type = "37";
                break;
            case "2":
                type = "38";
                break;
        }
        // The rows are turned into one JSON array string by a new Gson instance and sent as a
        // single form value, a null list becoming the text "null"; receiptInfoId is always an
        // empty string, and the logged-in employee id is sent under userId.
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "itemType", type,
                "payType", payType,
                "payMan", ownerNam,
                "confirmReceiveNote", note,
                "receiptInfoId", "",
                "list", new Gson().toJson(list),
                "roomId", roomId,
                "userId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "roomNo", roomNum);
        ApiClient.createService(ApiService.class)
                .payOrderCloudAccount(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to PayOrderCloudAccountBean, the same result type every pay-order
                        // method here produces.
                        handleSuccess((PayOrderCloudAccountBean) object);
                    }

                    public void handleSuccess(PayOrderCloudAccountBean result) {
                        listener.loadSuccess(result);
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
     * Another pay-order request, to allTypePayOrder: here list is already a string and is sent as
     * is, no type code is remapped, feeType goes out as payType, and tenant and employee ids come
     * from the login info, the latter under empId.
     */
    public void payOrderCloudAccount2(RoomFeeChoosePayWayActivity activity, String sourceType, String sourceSn,
                                      String feeType, String ownerNam, String list, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "sourceType", sourceType,
                "sourceSn", sourceSn,
                "payType", feeType,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "payMan", ownerNam,
                "list", list
        );
        ApiClient.createService(ApiService.class)
                .allTypePayOrder(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to PayOrderCloudAccountBean before reaching the listener.
                        handleSuccess((PayOrderCloudAccountBean) object);
                    }

                    public void handleSuccess(PayOrderCloudAccountBean result) {
                        listener.loadSuccess(result);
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
     * Pay-order request to mxkPayOrder, with wire names of its own: phone as mobile, perId as
     * moneyId, ownerNam as userName and feeType as payType, plus roomId and the login's employee
     * and tenant ids.
     */
    public void payMxkOrderCloud(RoomFeeChoosePayWayActivity activity, String phone, String perId, String roomId, String ownerNam,
                                 String feeType, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "mobile", phone,
                "moneyId", perId,
                "roomId", roomId,
                "userName", ownerNam,
                "payType", feeType,
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId()
        );
        ApiClient.createService(ApiService.class)
                .mxkPayOrder(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to PayOrderCloudAccountBean before reaching the listener.
                        handleSuccess((PayOrderCloudAccountBean) object);
                    }

                    public void handleSuccess(PayOrderCloudAccountBean result) {
                        listener.loadSuccess(result);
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
     * Sends only a mode string and an order number, nothing from the login info, and forwards the
     * typed ResponseBean as received.
     */
    public void payMethod(RoomFeeChoosePayWayActivity activity, String modeStr, String orderNo, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "mode", modeStr,
                "orderNo", orderNo);
        ApiClient.createService(ApiService.class)
                .payMethod(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        listener.loadSuccess(object);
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
     * Loads the option data for the room edit screen by roomId from the getRoomType endpoint; the
     * same activity also calls updateRoom.
     */
    public void getRoomOptionDetailInfo(RoomDetailEditActivity activity, String id, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "roomId", id);
        ApiClient.createService(ApiService.class)
                .getRoomType(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to GetRoomOptionDetailResponseBean before reaching the listener.
                        handleSuccess((GetRoomOptionDetailResponseBean) object);
                    }

                    public void handleSuccess(GetRoomOptionDetailResponseBean result) {
                        listener.loadSuccess(result);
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
     * Loads one parking space by parkingId; the login's employee id is sent twice, under empId and
     * under loginId, together with the login's phone and tenant id.
     */
    public void carPortDetail(CarportDetailActivity activity, String id, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "parkingId", id);
        ApiClient.createService(ApiService.class)
                .parkDetail(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to CarPortDetailBean before reaching the listener.
                        handleSuccess((CarPortDetailBean) object);
                    }

                    public void handleSuccess(CarPortDetailBean result) {
                        listener.loadSuccess(result);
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
     * Loads the fee data of a parking space by parkingId and tenant from getParkPayInfo; it shares
     * RoomFeeActivity with getPayInfo but yields a CarPartFeeBean.
     */
    public void getCarPartBill(RoomFeeActivity activity, String id, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "parkingId", id);
        ApiClient.createService(ApiService.class)
                .getParkPayInfo(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to CarPartFeeBean before reaching the listener.
                        handleSuccess((CarPartFeeBean) object);
                    }

                    public void handleSuccess(CarPartFeeBean result) {
                        listener.loadSuccess(result);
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
     * Loads the parking-space edit options for the edit screen.
     */
    public void getCarportOptionInfo(CarportDetailEditActivity activity, final LoadCallback listener) {
        // No arguments are passed, so the body carries no key/value pairs and neither caller nor
        // login info affects the request.
        RequestBody mRequestBody = NetUtils.createRequestBody(

        );
        ApiClient.createService(ApiService.class)
                .getParkingType(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to CarPortDetailOptionBean before reaching the listener.
                        handleSuccess((CarPortDetailOptionBean) object);
                    }

                    public void handleSuccess(CarPortDetailOptionBean result) {
                        listener.loadSuccess(result);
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
     * Saves edited parking-space fields under wire names that differ from the parameters:
     * parkingState as parkingStatus, parkingNum as parkingBay, carportModel as parkingModel and
     * allocationMethods as chargingParking; remark and parkingId keep their names, and nothing is
     * read from the login info.
     */
    public void updateCarPort(CarportDetailEditActivity activity, String parkingState, String parkingNum,
                              String carportModel, String allocationMethods, String remark, String parkingId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "parkingStatus", parkingState,
                "parkingBay", parkingNum,
                "parkingModel", carportModel,
                "chargingParking", allocationMethods,
                "remark", remark,
                "parkingId", parkingId);
        ApiClient.createService(ApiService.class)
                .updateParking(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    // Typed to ResponseBean, so the bean goes to the listener without a cast.
                    @Override
                    public void customonNext(ResponseBean object) {
                        listener.loadSuccess(object);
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
     * Loads the available pay ways; the login's employee id is sent under userId, as in
     * payOrderCloudAccount, whereas payOrderCloudAccount2, payMxkOrderCloud and
     * payOrderItemTypeCloudAccount send it as empId.
     */
    public void getPayWayList(RoomFeeChoosePayWayActivity activity, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "userId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        ApiClient.createService(ApiService.class)
                .getPayTypeList(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to RoomFeeChoosePayWayListResponseBean before reaching the
                        // listener.
                        handleSuccess((RoomFeeChoosePayWayListResponseBean) object);
                    }

                    public void handleSuccess(RoomFeeChoosePayWayListResponseBean result) {
                        listener.loadSuccess(result);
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
     * Loads one place by placeId within the logged-in tenant from the placeDetail endpoint.
     */
    public void getPlaceDetail(PlaceDetailActivity activity, String placeId, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "placeId", placeId);
        ApiClient.createService(ApiService.class)
                .placeDetail(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to PlaceDetailRspBean before reaching the listener.
                        handleSuccess((PlaceDetailRspBean) object);
                    }

                    public void handleSuccess(PlaceDetailRspBean result) {
                        listener.loadSuccess(result);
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
     * Loads bills for one source from getAllPayInfo, keyed only by sourceSn, so it does not depend
     * on the stored session.
     */
    public void getTotalClassBillList(TotalClassBillListActivity activity,
                                      String srcSn, final LoadCallback listener) {
        RequestBody mRequestBody = NetUtils.createRequestBody(
                "sourceSn", srcSn);
        ApiClient.createService(ApiService.class)
                .getAllPayInfo(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to TotalClassBillListBean before reaching the listener.
                        handleSuccess((TotalClassBillListBean) object);
                    }

                    public void handleSuccess(TotalClassBillListBean result) {
                        listener.loadSuccess(result);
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
     * Same body as payOrderCloudAccount2 except that an itemType value replaces the list of rows,
     * sent to payOrderByItemType; the source, pay type, payer name and the login's tenant and
     * employee ids are sent the same way.
     */
    public void payOrderItemTypeCloudAccount(RoomFeeChoosePayWayActivity activity, String sourceType, String sourceSn, String feeType, String ownerNam, String itemType, final LoadCallback listener) {

        RequestBody mRequestBody = NetUtils.createRequestBody(
                "sourceType", sourceType,
                "sourceSn", sourceSn,
                "payType", feeType,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "payMan", ownerNam,
                "itemType", itemType);
        ApiClient.createService(ApiService.class)
                .payOrderByItemType(mRequestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // Cast to PayOrderCloudAccountBean, so a screen using both pay-order
                        // variants receives the same result type from either.
                        handleSuccess((PayOrderCloudAccountBean) object);
                    }

                    public void handleSuccess(PayOrderCloudAccountBean result) {
                        listener.loadSuccess(result);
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
