/*
 * Wraps the app's work-order, meter-reading, location-picker, staff-lookup and door-access
 * requests as one-shot network calls. Every method follows the same path. It packs its arguments
 * into a RequestBody as key/value pairs, often adding fields of the logged-in user, then creates
 * the ApiService from ApiClient and applies RxSchedulers. When given an activity or fragment, it
 * binds the stream to that component's lifecycle. The anonymous ResponseSubscriber hands the
 * response to LoadCallback.loadSuccess, or the error message to loadFailed. The class keeps no
 * fields, so calls do not depend on one another, but any method that reads LoginInfoManager needs
 * a loaded login result first.
 */
package com.dorrovio.employeemanager.newVersion.model;

import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CountTeamWorkOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseBuildListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseHouseListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseUnitListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OrgTreeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceComBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryInvalidBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryLogDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryOperateListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryRepairTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryWorkorderCountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Build_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Community_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Room_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Unit_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryManualEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.MoreFilterBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

import okhttp3.RequestBody;

/**
 * Each public method starts one request and reports only through the LoadCallback it was given.
 * Completion triggers nothing. If a stream ends without emitting a value, neither loadSuccess nor
 * loadFailed is called, and callers waiting on a spinner must allow for that.
 */
public class RepairModel {
    // 保存报事报修工单
    public void saveWorkorderRepair(BaseActivity activity, String repaircate, String type, String comId, String buildID,
                                    String unitID, String roomID, String proprietorName,
                                    String proprietorPhone, String detail, String video, String file, String radio,
                                    String pic, String assignPhone, String jobSerial, String locationDesc,
                                    String longitude, String latitude, String customStarttime, String customEndtime, String isCustom, final LoadCallback listener) {
        // The body is built from alternating key and value arguments, so every key must stay next
        // to its value or all later pairs shift. Some parameters go out under a differently cased
        // key, such as buildID as buildId. source and category are fixed at "1" and "BSBX", and
        // startTime, endTime and callNo are always sent empty. The creator's name and phone are
        // read from the login singleton, so this throws a NullPointerException before any request
        // if getLoginInfo() or getResult() returns null.
        RequestBody requestBody = NetUtils.createRequestBody(
                "repaircate", repaircate,
                "type", type,
                "comId", comId,
                "buildId", buildID,
                "unitId", unitID,
                "roomId", roomID,
                "proprietorName", proprietorName,
                "proprietorPhone", proprietorPhone,
                "video", video,
                "file", file,
                "radio", radio,
                "pic", pic,
                "source", "1",
                "category", "BSBX",
                "creatorName", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName(),
                "creatorPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "detail", detail,
                "startTime", "",
                "endTime", "",
                "callNo", "",
                "assignPhone", assignPhone,
                "jobSerial", jobSerial,
                "locationDesc", locationDesc,
                "longitude", longitude,
                "latitude", latitude,
                "customStarttime", customStarttime,
                "customEndtime", customEndtime,
                "isCustom", isCustom
        );
        // A fresh service is created on each call, and the shared scheduler transformer is applied
        // before binding. bindToLifecycle then ends the subscription when the activity's lifecycle
        // ends, so no callback reaches a finished screen.
        ApiClient.createService(ApiService.class)
                .saveWorkorder(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean resultStringBean) {
                        // The whole ResponseBean is passed through unchanged; this model does not
                        // inspect its contents.
                        listener.loadSuccess(resultStringBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Only the message reaches the listener, and Throwable.getMessage can
                        // return null, so loadFailed implementations must accept a null string.
                        listener.loadFailed(e.getMessage());
                    }

                    // Left empty because success is signalled only from customonNext.
                    @Override
                    public void customOnCompleted() {
                    }
                });
    }

    // 添加表底
    public void addWaterAndElectricity(BaseActivity activity, String readingCycle, String startDate, String endDate, String roomId, String meterId, String lastNumber, String currentNumber, String remark, final LoadCallback listener) {
        // Every value goes into the body as a string: the reading cycle, its start and end dates,
        // the room and meter ids, and the previous and current readings.
        RequestBody requestBody = NetUtils.createRequestBody(
                "readingCycle", readingCycle,
                "startDate", startDate,
                "endDate", endDate,
                "roomId", roomId,
                "meterId", meterId,
                "lastNumber", lastNumber,
                "currentNumber", currentNumber);
        // Posted through addMeterCycle and bound to the activity, so the raw ResponseBean is
        // delivered only while that activity is alive.
        ApiClient.createService(ApiService.class)
                .addMeterCycle(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean resultStringBean) {
                        listener.loadSuccess(resultStringBean);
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

    // 删除表底
    public void delWaterAndElectricity(BaseActivity activity, String mrrId, final LoadCallback listener) {
        // The reading record id mrrId is the only key in the body.
        RequestBody requestBody = NetUtils.createRequestBody(
                "mrrId", mrrId);
        // Bound to the activity lifecycle like the add call, so a reply that arrives after the
        // activity ends is dropped.
        ApiClient.createService(ApiService.class)
                .addMeterCycle(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean resultStringBean) {
                        listener.loadSuccess(resultStringBean);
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

    // 报修分类
    public void queryType(final LoadCallback listener) {
        // The type key is fixed to "BSBX", the same code that saveWorkorderRepair sends as its
        // category.
        RequestBody requestBody = NetUtils.createRequestBody("type", "BSBX");
        // No activity or fragment is passed in, so this stream is not lifecycle-bound. The
        // listener can still be called after the calling screen is gone, and the callback must
        // guard against that itself.
        ApiClient.createService(ApiService.class)
                .queryRepairType(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The raw subscriber receives Object, so this cast assumes the endpoint
                        // emits a QueryRepairTypeBean.
                        handleRepairType((QueryRepairTypeBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    // Helper on the anonymous subscriber that only forwards the typed result. The
                    // typed queries below repeat this forwarding pattern with their own bean
                    // types.
                    public void handleRepairType(QueryRepairTypeBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 工单详情
    public void queryDetail(BaseActivity activity, String workorderCode, final LoadCallback listener) {
        // workorderCode is the only key. queryOperateList, countTeamWorkOrderNum and
        // deleteWorkorder build the same single-key body for their own endpoints.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode);
        // Bound to the activity, so the detail request is dropped if the activity ends before the
        // reply.
        ApiClient.createService(ApiService.class)
                .queryWorkorderDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Casts the emitted Object to QueryDetailBean; a different payload type
                        // would fail at this cast rather than in the listener.
                        handleDetail((QueryDetailBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleDetail(QueryDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询工单操作列表
    public void queryOperateList(BaseActivity activity, String workorderCode, final LoadCallback listener) {
        // Keyed by the same workorderCode as queryDetail, so both can be requested for one order
        // independently.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode);
        // Cancelled together with the activity through bindToLifecycle.
        ApiClient.createService(ApiService.class)
                .queryOperateList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Assumes the operate-list endpoint emits a QueryOperateListBean.
                        handleOperateList((QueryOperateListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleOperateList(QueryOperateListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 工单操作，operation 为 "32" 时提交团队工单
    public void repairOperate(BaseActivity baseActivity, String workOrderCode, String operate,
                              String assignPhone, String operateAttach, String content, String startTime,
                              String video, String pic, String radio, String file, String kh, String wx, String wy,
                              OrgTreeBean.DataBean orgBean, final LoadCallback listener) {
        // content is written under both detail and content. orgBean is optional: when it is null,
        // orgId and orgLeaderEmployeeId go out as empty strings; otherwise they are read from the
        // chosen organisation node. The same body serves both endpoints chosen below.
        RequestBody requestBody = NetUtils.createRequestBody(
                "workorderCode", workOrderCode,
                "operation", operate,
                "assignPhone", assignPhone,
                "operateAttach", operateAttach,
                "startTime", startTime,
                "detail", content,
                "video", video,
                "pic", pic,
                "radio", radio,
                "file", file,
                "kh", kh,
                "wx", wx,
                "wy", wy,
                "content", content,
                "orgId", orgBean != null ? orgBean.getOrgId() : "",
                "orgLeaderEmployeeId", orgBean != null ? orgBean.getOrgLeaderEmployeeId() : ""
        );
        // The constant is compared first, so a null operate never throws here. For example,
        // operate "32" sends this body to addTeamWorkRepair, while "5", any other code or null
        // goes to operateWorkorder.
        if ("32".equals(operate)) {
            // Reuses the body already built, so the team submission carries every key above,
            // including the org fields.
            addTeamWorkRepair(baseActivity, requestBody, listener);
        } else {
            // All operations other than "32" share this one endpoint and report the raw
            // ResponseBean.
            ApiClient.createService(ApiService.class)
                    .operateWorkorder(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(baseActivity.bindToLifecycle())
                    .subscribe(new ResponseSubscriber<ResponseBean>() {
                        @Override
                        public void customonNext(ResponseBean resultStringBean) {
                            // Success is forwarded untouched, so the caller decides from the
                            // ResponseBean whether the operation took effect.
                            listener.loadSuccess(resultStringBean);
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

    // 提交团队工单
    public void addTeamWorkRepair(BaseActivity baseActivity, RequestBody requestBody, final LoadCallback listener) {
        // Public so that a caller already holding a RequestBody can submit it directly. The body
        // is passed through as given, with no keys added or checked.
        ApiClient.createService(ApiService.class)
                .addTeamWorkRepair(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean resultStringBean) {
                        listener.loadSuccess(resultStringBean);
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

    // 查询无效类型
    public void queryInvalid(BaseActivity baseActivity, final LoadCallback listener) {
        // Built with no key/value pairs, so the request carries no parameters from this side.
        RequestBody requestBody = NetUtils.createRequestBody();
        // Bound to the activity and parsed as QueryInvalidBean in customonNext.
        ApiClient.createService(ApiService.class).queryInvalid(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleInvalid((QueryInvalidBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleInvalid(QueryInvalidBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询操作日志详情
    public void queryLogDetail(BaseActivity baseActivity, String logId, final LoadCallback listener) {
        // logId is the only key sent.
        RequestBody requestBody = NetUtils.createRequestBody("logId", logId);
        // The result is cast to QueryLogDetailBean before being forwarded.
        ApiClient.createService(ApiService.class).queryLogDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleLogDetail((QueryLogDetailBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleLogDetail(QueryLogDetailBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 按工单分页查询员工列表
     *
     * @param baseActivity
     * @param page
     * @param workorderCode
     * @param listener
     */
    public void repairQueryEmpList(BaseActivity baseActivity, int page, String workorderCode, final LoadCallback listener) {
        // The int page becomes a string (page 2 is sent as "2") and pageSize is always sent as
        // "10". The caller owns the page counter; this method keeps no paging state between calls.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode, "startPage", page + "", "pageSize", "10");
        // Bound to the activity, so a page still in flight when the activity ends is never
        // delivered.
        ApiClient.createService(ApiService.class).queryEmpList(requestBody).compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is parsed as RepairQueryEmpListBean, the same bean used by
                        // queryEmpInfo and queryEmpInfoStaff.
                        handleEmpList((RepairQueryEmpListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleEmpList(RepairQueryEmpListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    /**
     * 按关键字分页查询员工列表
     *
     * @param baseActivity
     * @param page
     * @param key
     * @param listener
     */
    public void queryEmpInfo(BaseActivity baseActivity, int page, String key, final LoadCallback listener) {
        // The keyword is sent as given, so a null or empty key reaches the server unchanged.
        // Paging follows the same rule as repairQueryEmpList: the page is sent as a string and the
        // size as "10".
        RequestBody requestBody = NetUtils.createRequestBody("key", key, "startPage", page + "", "pageSize", "10");
        // Uses the queryEmpInfo endpoint, but the result type matches the work-order staff list.
        ApiClient.createService(ApiService.class).queryEmpInfo(requestBody).compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // Assumes a RepairQueryEmpListBean, so one list handler can serve all
                        // three staff searches.
                        handleEmpList((RepairQueryEmpListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleEmpList(RepairQueryEmpListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 按类型和小区分页查询员工列表
    public void queryEmpInfoStaff(BaseActivity baseActivity, String type, String comId, int page, String key, final LoadCallback listener) {
        // Adds type and comId to the keyword search. The pairs are ordered differently from
        // queryEmpInfo, but each key still sits next to its own value.
        RequestBody requestBody = NetUtils.createRequestBody("key", key, "type", type, "comId", comId, "startPage", page + "", "pageSize", "10");
        // Posted to queryKeFuManageEmpList; the reply is cast to the same RepairQueryEmpListBean
        // as the other staff searches.
        ApiClient.createService(ApiService.class).queryKeFuManageEmpList(requestBody).compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleEmpList((RepairQueryEmpListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleEmpList(RepairQueryEmpListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询是否为上级
    public void queryIsParent(BaseActivity baseActivity, final LoadCallback listener) {
        // Empty body; the server is expected to decide from the request itself.
        RequestBody requestBody = NetUtils.createRequestBody();
        // The answer is delivered as a plain ResponseBean, so the caller reads the parent flag
        // from its fields.
        ApiClient.createService(ApiService.class).queryIsParent(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean resultStringBean) {
                        listener.loadSuccess(resultStringBean);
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

    // 获取工单数量
    public void queryWorkorderCount(BaseActivity baseActivity, final LoadCallback listener) {
        // Empty body; the counts come back as a QueryWorkorderCountBean.
        RequestBody requestBody = NetUtils.createRequestBody();
        // Bound to the activity, so the count is dropped once the activity ends.
        ApiClient.createService(ApiService.class).queryWorkorderCount(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleWorkorderCount((QueryWorkorderCountBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleWorkorderCount(QueryWorkorderCountBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 获取工单列表
    public void queryWorkorder(BaseFragment baseFragment, int page, String queryStatus, MoreFilterBean moreFilterBean, final LoadCallback listener) {
        // Every filter is read while the body is being built. moreFilterBean and each of its
        // sub-beans must therefore be non-null, or this throws before any request is made. Most
        // filters send the sub-bean's id. The room and child-name filters send the name instead,
        // and the time filter's id goes out under orderName. The page is sent as a string with
        // pageSize "10".
        RequestBody requestBody = NetUtils.createRequestBody("startPage", page + "", "pageSize", "10", "queryStatus", queryStatus, "status",
                moreFilterBean.getStatusBean().getId(), "comId", moreFilterBean.getComBean().getId(), "buildId",
                moreFilterBean.getBuildBean().getId(), "unitCode", moreFilterBean.getUnitBean().getId(), "roomName",
                moreFilterBean.getRoomBean().getName(), "warn", moreFilterBean.getWarnBean().getId(), "pause", moreFilterBean.getPauseBean().getId(),
                "evaluate", moreFilterBean.getEvaluateBean().getId(), "childName", moreFilterBean.getChildNameBean().getName(),
                "category", moreFilterBean.getTypeBean().getId(), "orderName", moreFilterBean.getTimeBean().getId(), "repaircate", moreFilterBean.getFixClassBean().getId());
        // Bound to the fragment rather than an activity, so the list request ends with the
        // fragment's lifecycle.
        ApiClient.createService(ApiService.class).queryWorkorder(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        // The reply is cast to RepairListBean, the type shared with the owner and
                        // customer-service lists.
                        handleRepairList((RepairListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleRepairList(RepairListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 业主查询工单
    public void proprietoryQueryWorkorder(BaseFragment baseFragment, int page, String queryStatus, MoreFilterBean moreFilterBean, final LoadCallback listener) {
        // Builds exactly the same body as queryWorkorder, with the same non-null requirement on
        // every filter sub-bean. Only the endpoint differs, so a change to the filter keys must be
        // made in both methods.
        RequestBody requestBody = NetUtils.createRequestBody("startPage", page + "", "pageSize", "10", "queryStatus", queryStatus, "status",
                moreFilterBean.getStatusBean().getId(), "comId", moreFilterBean.getComBean().getId(), "buildId",
                moreFilterBean.getBuildBean().getId(), "unitCode", moreFilterBean.getUnitBean().getId(), "roomName",
                moreFilterBean.getRoomBean().getName(), "warn", moreFilterBean.getWarnBean().getId(), "pause", moreFilterBean.getPauseBean().getId(),
                "evaluate", moreFilterBean.getEvaluateBean().getId(), "childName", moreFilterBean.getChildNameBean().getName(),
                "category", moreFilterBean.getTypeBean().getId(), "orderName", moreFilterBean.getTimeBean().getId(), "repaircate", moreFilterBean.getFixClassBean().getId());
        // Sent to queryWorkorderByEmp and bound to the fragment.
        ApiClient.createService(ApiService.class).queryWorkorderByEmp(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleRepairList((RepairListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleRepairList(RepairListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 客服工单列表
    public void queryCustomerserviceWorkorder(BaseActivity baseActivity, int page, String publishTime, final LoadCallback listener) {
        // Only startPage and pageSize are placed in the body.
        RequestBody requestBody = NetUtils.createRequestBody("startPage", page + "", "pageSize", "10");
        // Posted to findKeFuWorkOrderList and parsed into the same RepairListBean as the other
        // order lists.
        ApiClient.createService(ApiService.class).findKeFuWorkOrderList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleRepairList((RepairListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleRepairList(RepairListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询小区
    public void queryCommunity(final LoadCallback listener) {
        // Reads longitude and latitude from the LocationHelper singleton at call time, so the
        // request carries whatever location it holds at that moment.
        RequestBody requestBody = NetUtils.createRequestBody("longitude", LocationHelper.getInstance().getLongitude(), "latitude", LocationHelper.getInstance().getLatitude());
        // Not lifecycle-bound, so the listener may be called after the requesting screen has
        // closed.
        ApiClient.createService(ApiService.class).queryCommunity(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleCommunity((Query_position_Community_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleCommunity(Query_position_Community_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }


    // 查询楼栋
    public void queryBuild(String comId, final LoadCallback listener) {
        // Takes the community id and returns its buildings as a Query_position_Build_Bean.
        RequestBody requestBody = NetUtils.createRequestBody("comId", comId);
        // No lifecycle binding; the reply always reaches the listener unless the request fails.
        ApiClient.createService(ApiService.class).queryBuild(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleBuild((Query_position_Build_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleBuild(Query_position_Build_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 3.0查询楼栋
    public void queryBuild30(String comId, final LoadCallback listener) {
        // Sends comId together with a type that is always empty, to queryReadingBuild.
        RequestBody requestBody = NetUtils.createRequestBody("comId", comId, "type", "");
        // The result is cast to the same Query_position_Build_Bean as queryBuild, so callers
        // handle both identically.
        ApiClient.createService(ApiService.class).queryReadingBuild(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleBuild((Query_position_Build_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleBuild(Query_position_Build_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询单元
    public void queryUnit(String buildId, final LoadCallback listener) {
        // Only the building id is sent when listing its units.
        RequestBody requestBody = NetUtils.createRequestBody("buildId", buildId);
        // Parsed as Query_position_Unit_Bean and not bound to any lifecycle.
        ApiClient.createService(ApiService.class).queryUnit(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleUnit((Query_position_Unit_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleUnit(Query_position_Unit_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 3.0查询单元
    public void queryUnit30(String buildId, String comId, String type, final LoadCallback listener) {
        // Sends buildId, comId and type to selectUnitByBuildType. Any of them may be null and is
        // passed through as is.
        RequestBody requestBody = NetUtils.createRequestBody("buildId", buildId, "comId", comId, "type", type);
        // The reply uses the same Query_position_Unit_Bean type as queryUnit.
        ApiClient.createService(ApiService.class).selectUnitByBuildType(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleUnit((Query_position_Unit_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleUnit(Query_position_Unit_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询房屋
    public void queryRoom(String buildId, String unitcode, final LoadCallback listener) {
        // The unit code key is unitCode even though the parameter is named unitcode, and the
        // building id goes with it.
        RequestBody requestBody = NetUtils.createRequestBody("unitCode", unitcode, "buildId", buildId);
        // Result is a Query_position_Room_Bean; no lifecycle binding.
        ApiClient.createService(ApiService.class).queryRoom(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleRoom((Query_position_Room_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleRoom(Query_position_Room_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 3.0查询房屋
    public void queryRoom30(String buildId, String type, String comId, String unitCode, final LoadCallback listener) {
        // Posts to the same queryRoom endpoint as queryRoom, adding type and comId to buildId and
        // unitCode.
        RequestBody requestBody = NetUtils.createRequestBody("buildId", buildId, "type", type, "comId", comId, "unitCode", unitCode);
        // Emits the same Query_position_Room_Bean type as queryRoom, so one handler serves both.
        ApiClient.createService(ApiService.class).queryRoom(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleRoom((Query_position_Room_Bean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleRoom(Query_position_Room_Bean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询接单人
    public void queryReceiver(BaseActivity baseActivity, String type, String comId, final LoadCallback listener) {
        // Lists the candidate receivers for a type within one community.
        RequestBody requestBody = NetUtils.createRequestBody("type", type, "comId", comId);
        // Bound to the activity; the reply is cast to RepairQueryManualEmpListBean.
        ApiClient.createService(ApiService.class).queryReceiver(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleManualEmpList((RepairQueryManualEmpListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleManualEmpList(RepairQueryManualEmpListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询团队工单数量
    public void countTeamWorkOrderNum(BaseActivity baseActivity, String workorderCode, final LoadCallback listener) {
        // Counts team work orders for a single workorderCode.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode);
        // Bound to the activity and parsed as CountTeamWorkOrderNumBean.
        ApiClient.createService(ApiService.class).countTeamWorkOrderNum(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleTeamCount((CountTeamWorkOrderNumBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleTeamCount(CountTeamWorkOrderNumBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 员工查询组织树
    public void selectOnlyOrgTree(BaseActivity baseActivity, final LoadCallback listener) {
        // Empty body. The OrgTreeBean returned here holds OrgTreeBean.DataBean nodes, the type
        // repairOperate accepts as orgBean.
        RequestBody requestBody = NetUtils.createRequestBody();
        // Bound to the activity, so the tree load is dropped once the activity ends.
        ApiClient.createService(ApiService.class).selectOnlyOrgTree(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleOrgTree((OrgTreeBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleOrgTree(OrgTreeBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 客服指派给员工
    public void queryCustomerServiceSelectOfStaff(BaseActivity baseActivity, String workorderCode, String assignPhone, final LoadCallback listener) {
        // Sends the order code and the chosen staff member's phone together, so both must refer to
        // the same assignment.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode, "assignPhone", assignPhone);
        // Posted to doKeFuOperateByEmp; the raw ResponseBean goes back to the listener.
        ApiClient.createService(ApiService.class).doKeFuOperateByEmp(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseActivity.bindToLifecycle())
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

    // 查询小区
    public void queryHouseComData(final LoadCallback listener) {
        // The steward is identified by the phone and tenant id in the login result rather than by
        // arguments. The chained getters throw if no login result is loaded.
        RequestBody requestBody = NetUtils.createRequestBody("empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // Not lifecycle-bound; parsed as HouseComListRspBean.
        ApiClient.createService(ApiService.class).queryStewardCom(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleHouseCom((HouseComListRspBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleHouseCom(HouseComListRspBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询小区下所有楼栋
    public void queryHouseBuildData(String comCode, final LoadCallback listener) {
        // Sends the community id under the key comId, together with the steward's phone and tenant
        // id.
        RequestBody requestBody = NetUtils.createRequestBody("comId", comCode, "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // Reply cast to HouseBuildListRspBean.
        ApiClient.createService(ApiService.class).queryStewardBuild(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleHouseBuild((HouseBuildListRspBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleHouseBuild(HouseBuildListRspBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询楼栋下所有单元
    public void queryHouseUnitData(String buildCode, final LoadCallback listener) {
        // The building id goes out under buildId, plus the same steward identity fields.
        RequestBody requestBody = NetUtils.createRequestBody("buildId", buildCode, "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // Reply cast to HouseUnitListRspBean.
        ApiClient.createService(ApiService.class).queryHouseUnit(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleHouseUnit((HouseUnitListRspBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleHouseUnit(HouseUnitListRspBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询单元下所有房屋
    public void queryHouseBuildRoomData(String comId, String buildId, String unitCode, final LoadCallback listener) {
        // Narrows the result by community, building and unit code. The employee id is sent twice,
        // under both empId and loginId, alongside the phone and tenant id.
        RequestBody requestBody = NetUtils.createRequestBody("comId", comId, "buildId", buildId, "unitCode", unitCode, "empPhone",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(), "tenantId",
                LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        // Posted to stewardRoomList and parsed as HouseHouseListRspBean.
        ApiClient.createService(ApiService.class).stewardRoomList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleHouseRoom((HouseHouseListRspBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleHouseRoom(HouseHouseListRspBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询管理的小区
    public void queryEntranceCom(final LoadCallback listener) {
        // The identity comes entirely from the login result, and the employee id is again sent as
        // both empId and loginId.
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // Not lifecycle-bound; the reply is cast to QueryEntranceComBean.
        ApiClient.createService(ApiService.class).doorComList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleEntranceCom((QueryEntranceComBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleEntranceCom(QueryEntranceComBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 查询管理在该小区下门禁列表
    public void queryEntranceList(String orgId, final LoadCallback listener) {
        // Adds the caller's orgId to the identity fields. Unlike queryEntranceCom and openDoor, no
        // loginId key is sent here.
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "orgId", orgId,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        // Reply cast to QueryEntranceListBean.
        ApiClient.createService(ApiService.class).doorAccessList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleEntranceList((QueryEntranceListBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    public void handleEntranceList(QueryEntranceListBean result) {
                        listener.loadSuccess(result);
                    }
                });
    }

    // 开门
    public void openDoor(String villageCode, String devKey, final LoadCallback listener) {
        // Sends villageCode and devKey with the full identity set: employee id as empId and
        // loginId, phone and tenant id.
        RequestBody requestBody = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone(),
                "loginId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "villageCode", villageCode,
                "devKey", devKey);
        // Not bound to any lifecycle, so the open-door result is still delivered even if the
        // screen closes first.
        ApiClient.createService(ApiService.class).openDoor(requestBody)
                .compose(RxSchedulers.applySchedulers())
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

    // 删除工单
    public void deleteWorkorder(BaseFragment baseFragment, String workorderCode, final LoadCallback listener) {
        // Deletes by the single key workorderCode.
        RequestBody requestBody = NetUtils.createRequestBody("workorderCode", workorderCode);
        // Bound to the fragment; the raw ResponseBean is forwarded so the caller can decide
        // whether to remove the row.
        ApiClient.createService(ApiService.class).deleteWorkOrderCode(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(baseFragment.bindToLifecycle())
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

    /**
     * Maps each constant to the string the server uses. The last two carry numeric strings that
     * differ from their names, so callers must use getValue rather than name(). For example,
     * REPAIROPERATIONPROGRESSTYPE_DOING.getValue() is "5", while for GGBX the value and the name
     * are the same.
     */
    public enum RepaircateType {
        GGBX("GGBX"),
        JTBX("JTBX"),
        CSSD("CSSD"),
        REPAIROPERATIONPROGRESSTYPE_DOING("5"),
        REPAIROPERATIONPROGRESSTYPE_HAVEDONE("6");

        /**
         * Fixed per constant in the constructor and never changed.
         */
        private final String value;

        private RepaircateType(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string for this constant, such as "6" for
         * REPAIROPERATIONPROGRESSTYPE_HAVEDONE.
         */
        public String getValue() {
            return value;
        }
    }
}
