/*
 * Marks a pushed message as read when a screen opens from it. initData takes the jpushId extra
 * from the launching Intent, and jpushIsRead posts it to the read endpoint; an empty or missing id
 * sends nothing. The request is bound to the activity lifecycle, and both outcomes are ignored, so
 * the call only matters on the server.
 */
package com.dorrovio.employeemanager.common.activity;

import android.text.TextUtils;

import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

import okhttp3.RequestBody;

public abstract class BaseMessageActivity extends BaseActivity {

    @Override
    protected void initData() {

        String jpushId = getIntent().getStringExtra("jpushId");

        jpushIsRead(jpushId);
    }

    /**
     * 极光消息读取接口
     *
     * @param jpushId 信息Id
     */
    public void jpushIsRead(String jpushId) {

        //当传参空的时候 直接 return
        if (TextUtils.isEmpty(jpushId)) {
            return;
        }

        RequestBody body = NetUtils.createRequestBody(
                "jpushId", jpushId
        );
        // Schedulers are applied before the lifecycle binding, so the response is delivered on the
        // thread those schedulers choose and is dropped once the activity is destroyed.
        ApiClient.createService(ApiService.class)
                .jpushIsRead(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(bean -> handleReadSuccess(bean),e-> handleReadError(e));
    }

    private static void handleReadSuccess(ResponseBean bean) throws Exception {
        // 成功 后什么也不用做
    }

    private static void handleReadError(Throwable e) throws Exception {
        // 失败 后什么也不用做
    }

}
