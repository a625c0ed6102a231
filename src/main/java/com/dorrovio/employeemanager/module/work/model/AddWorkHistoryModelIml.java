package com.dorrovio.employeemanager.module.work.model;

import b.a.f_2;

import com.dorrovio.employeemanager.module.work.contract.WorkContract;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

import okhttp3.af;

public class AddWorkHistoryModelIml implements WorkContract.WorkHistoryModel {

    @Override
    public f_2<AllJobGenreBean> addWorkHistory(String index) {
        af requestBody = NetUtils.createRequestBody("startNum", index,"pageSize","10");
        return ApiClient.createService(ApiService.class)
                .getAllJobGenre(requestBody)
                .a(RxSchedulers.applySchedulers());
    }
}
