/*
 * Fetches the warning list for an employee and wraps the call in the contract's observable type.
 */
package com.dorrovio.employeemanager.module.home.model;

import com.dorrovio.employeemanager.module.home.contract.JinJiYuJingContract;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JinJiYuJingBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server side of the emergency warnings: the contract speaks RxJava 1, the ApiService RxJava 2,
 * so the call goes out on an io thread and its answer comes back on the main thread.
 */
public class JinJiYuJingModelIml implements JinJiYuJingContract.JinJiYuJingModel {

    @Override
    public Observable<JinJiYuJingBean> fetchWarningList(String empId) {
        // The request body carries the single field empId.
        io.reactivex.Observable<JinJiYuJingBean> call = ApiClient.createService(ApiService.class).warningList(NetUtils.createRequestBody("empId", empId));
        // fromCallable waits for subscription, then blockingFirst holds the io thread until the
        // first answer arrives. An error there, or a stream that ends empty, reaches onError on
        // the main thread.
        return Observable.fromCallable(call::blockingFirst).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
