/*
 * Supplies the work-history model: each call fetches one page of job-genre data through the API
 * service and returns it as an Observable with the shared scheduler transform applied.
 */
package com.dorrovio.employeemanager.module.work.model;

import com.dorrovio.employeemanager.module.work.contract.WorkContract;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddWorkHistoryModelIml implements WorkContract.WorkHistoryModel {

    @Override
    public Observable<AllJobGenreBean> addWorkHistory(String index) {
        // The page size is fixed at 10, and the caller's index is sent unchanged as startNum.
        RequestBody requestBody = NetUtils.createRequestBody("startNum", index,"pageSize","10");
        return ApiClient.createService(ApiService.class)
                .getAllJobGenre(requestBody)
                .compose(RxSchedulers.applySchedulers());
    }
}
