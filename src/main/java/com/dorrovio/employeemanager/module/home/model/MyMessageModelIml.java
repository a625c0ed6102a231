/*
 * Builds request bodies and returns the service Observables for a message list, a mark-read and a
 * delete, without subscribing. No schedulers or lifecycle binding are applied here, so each caller
 * must subscribe and choose threads itself.
 */
package com.dorrovio.employeemanager.module.home.model;

import io.reactivex.Observable;

import com.dorrovio.employeemanager.module.home.contract.JinJiYuJingContract;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyMessageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;

import okhttp3.RequestBody;

public class MyMessageModelIml implements JinJiYuJingContract.EmptyModel {

    /**
     * currentPage is sent as "startPage" and employee id as "employeeId", both as strings.
     */
    public Observable<MyMessageBean> getMyMessageData(String empId, String currentPage, String pageSize) {
        RequestBody requestBody = NetUtils.createRequestBody("employeeId", empId, "startPage", currentPage, "pageSize", pageSize);
        return ApiClient.createService(ApiService.class).myNews(requestBody);
    }

    /**
     * Sends only jpushId. The fragment's own mark-read call also sends empId.
     */
    public Observable<ResponseBean> jpushIsRead(String jpushId) {
        RequestBody requestBody = NetUtils.createRequestBody("jpushId", jpushId);
        return ApiClient.createService(ApiService.class).jpushIsRead(requestBody);
    }

    public Observable<ResponseBean> deleteJpush(String jpushId) {
        RequestBody requestBody = NetUtils.createRequestBody("jpushId", jpushId);
        return ApiClient.createService(ApiService.class).deleteJpush(requestBody);
    }
}
