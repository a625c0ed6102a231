/*
 * Base observer for API responses: onNext treats every item as an MvpDataResponse and routes it by
 * status. Status 1 goes to customonNext, and some statuses become global EventBus events. Stream
 * errors and all other statuses reach customOnError after ApiExceptionHandler.handleException
 * converts them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import com.dorrovio.jiesoneframe.mvpframe.data.net.exception.ApiExceptionHandler;
import com.dorrovio.jiesoneframe.mvpframe.data.net.exception.ServerException;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：对Subscriber进行封装
 */

public abstract class ResponseSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        customOnError(ApiExceptionHandler.handleException(e));
        
    }

    @Override
    public void onNext(T t) {
        // The cast throws ClassCastException when T is not an MvpDataResponse type.
        if (((MvpDataResponse) t).getStatus() == 1) {
            customonNext(t);
        } else {
            //全局处理
            if(((MvpDataResponse) t).getStatus() == 118){
                ToastUtils.showToast(((MvpDataResponse) t).getMsg());
                EventBus.getDefault().post(new MessageEvent("APPlogout", "STATUS_NOTSPECS_PARAM_TOKEN"));
            }else if(((MvpDataResponse) t).getStatus()== 119){
                EventBus.getDefault().post(new MessageEvent(t, "APP_HANE_NEW_VERSION"));
            }else {
                // For example, status 500 with a message becomes ServerException(500, msg) before
                // it is converted and passed on.
                customOnError(ApiExceptionHandler.handleException(new ServerException(((MvpDataResponse) t).getStatus(), ((MvpDataResponse) t).getMsg())));
            }
        }

    }

    public abstract void customOnError(Throwable e);

    public abstract void customonNext(T t);

    public abstract void customOnCompleted();
}
