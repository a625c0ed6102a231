/*
 * Implements five presenter-facing model interfaces over one ApiService. Every method builds a
 * body with NetUtils.createRequestBody from alternating key and value strings, calls the RxJava 2
 * endpoint and passes it through v1, the single place where threads are chosen. uploadImages3 and
 * uploadImages2 make the same call.
 */
package com.dorrovio.employeemanager.module.repairs.model;

import com.dorrovio.employeemanager.module.repairs.contract.CannotDoRepairContract;
import com.dorrovio.employeemanager.module.repairs.contract.CloseRepairContract;
import com.dorrovio.employeemanager.module.repairs.contract.EvaluateContract;
import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairContract;
import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairDetailContract;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OperateRepairResultBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server side of the old repair flow's five contracts. Each call goes out on an io thread and
 * its answer comes back on the main thread.
 */
public class RepairsModelImpl implements CannotDoRepairContract.CannotDoRepairModel, CloseRepairContract.CloseRepairModel,
        EvaluateContract.EvaluateModel, HistoryRepairContract.HistoryRepairModel, HistoryRepairDetailContract.HistoryRepairDetailModel {

    /**
     * Creates a new service from ApiClient for each request; none is kept in a field.
     */
    private static ApiService api() {
        return ApiClient.createService(ApiService.class);
    }

    /** The contracts speak RxJava 1, the ApiService RxJava 2. */
    private static <T> Observable<T> v1(final io.reactivex.Observable<T> call) {
        // fromCallable defers the work: nothing runs until the RxJava 1 observable is subscribed.
        // blockingFirst then subscribes to the RxJava 2 call on the io thread and waits for its
        // first item. An error, or NoSuchElementException when the call is empty, is thrown out of
        // blockingFirst and reaches the subscriber's onError on the main thread.
        return Observable.fromCallable(call::blockingFirst).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UploadImageBean> uploadImages2(Map<String, RequestBody> params) {
        // Passes "filename" as the first argument along with the multipart parts map.
        return v1(api().uploadResource("filename", params));
    }

    @Override
    public Observable<UploadImageBean> uploadImages3(Map<String, RequestBody> params) {
        // Uses the same endpoint and parts as uploadImages2.
        return uploadImages2(params);
    }

    @Override
    public Observable<OperateRepairResultBean> cannotDoRepair2(String repairCode, String reason, String evi_file_ids) {
        // Sends the keys repairCode, reason and evi_file_ids as given, with the ids as one string;
        // closeRepair2 sends the same keys to closeRepair.
        return v1(api().cannotDoRepair(NetUtils.createRequestBody("repairCode", repairCode, "reason", reason, "evi_file_ids", evi_file_ids)));
    }

    @Override
    public Observable<OperateRepairResultBean> closeRepair2(String repairCode, String reason, String evi_file_ids) {
        return v1(api().closeRepair(NetUtils.createRequestBody("repairCode", repairCode, "reason", reason, "evi_file_ids", evi_file_ids)));
    }

    @Override
    public Observable<HashMap<Object, Object>> requestEvaluate(String repairCode) {
        return v1(api().findEvaluate(NetUtils.createRequestBody("repairCode", repairCode)));
    }

    /** The presenter passes the employee and the page. */
    @Override
    public Observable<HashMap<Object, Object>> requestHistoryRepairData(String handlePerson, String page) {
        // The page size is fixed at "10", and the caller's page string goes into startPage
        // unchanged.
        return v1(api().historyRepairList(NetUtils.createRequestBody("handlePerson", handlePerson, "startPage", page, "pageSize", "10")));
    }

    @Override
    public Observable<HashMap<Object, Object>> requestRepairDetail(String repairCode) {
        return v1(api().findQCXRepairDetail(NetUtils.createRequestBody("repairCode", repairCode)));
    }

    @Override
    public Observable<HashMap<Object, Object>> markRead(String jpushId) {
        // empId is read from the login info when markRead is called, not when the result is
        // subscribed. map drops the server's answer and turns any success into an empty HashMap,
        // so callers can only tell success from error.
        return v1(api().jpushIsRead(NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "jpushId", jpushId))
                .map(answer -> new HashMap<Object, Object>()));
    }
}
