/*
 * Builds the network calls for the suggestions feedback screen. commitSuggestions packs the text
 * and an image reference into one request body and returns the feedback observable without adding
 * thread switching. uploadImages posts the multipart parts, switches threads through RxSchedulers
 * and ties the stream to the given activity's lifecycle.
 */
package com.dorrovio.employeemanager.module.my.model;

import io.reactivex.Observable;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.module.my.view.MyView;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MySuggestionsModelImpl implements MyView {
    //提交
    public Observable<ResponseBean> commitSuggestions(String content, String image) {
        // Keys and values alternate in pairs, so the content goes under fbContext and the image
        // string under imagesUrl.
        RequestBody requestBody = NetUtils.createRequestBody("fbContext", content,
                "imagesUrl", image);
        return ApiClient.createService(ApiService.class).createFeedBack(requestBody);
    }

    public Observable<UploadImageBean> uploadImages(BaseActivity activity, Map<String, RequestBody> files) {
        return ApiClient.createService(ApiService.class).uploadResource("filename", files).compose(RxSchedulers.<UploadImageBean>applySchedulers()).compose(activity.<UploadImageBean>bindToLifecycle());
    }
}
