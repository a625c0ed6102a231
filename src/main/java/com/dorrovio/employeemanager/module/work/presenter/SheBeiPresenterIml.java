/*
 * Loads equipment details for the id the view supplies on start. The model's observable is
 * subscribed with a success callback and an error callback, and the subscription is added to
 * mRxManager. A result map whose status is 1 goes to the view whole. Any other status shows the
 * map's msg as a toast and ends the view's loading state. A thrown error is shown on the view as
 * its text.
 */
package com.dorrovio.employeemanager.module.work.presenter;

import com.dorrovio.employeemanager.module.work.contract.WorkContract;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import rx.functions.Action1;

import java.util.HashMap;

public class SheBeiPresenterIml extends WorkContract.EquipmentPresenter {
    @Override
    public void onStart() {
        jobEquipmentInfo(mView.getEquipId());
    }

    /**
     * 描述：获取设备详情信息
     */
    @Override
    public void jobEquipmentInfo(String equDeviceId) {

        mRxManager.add(mModel.loadEquipmentInfo(equDeviceId)
                .subscribe(new Action1<HashMap<Object, Object>>() {
                    @Override
                    public void call(HashMap<Object, Object> result) {
                        handleResult(result);
                    }

                    /**
                     * 描述：真正处理结果
                     */
                    private void handleResult(HashMap<Object, Object> result) {
                        String msg = (String) result.get("msg");
                        // status is read through its text as a double and then truncated, so 1,
                        // 1.0 and "1" all give 1. A missing status key makes toString throw a
                        // NullPointerException here.
                        int status = new Double(result.get("status").toString()).intValue();
                        if (status == 1) {
                            mView.showEquipmentInfo(result);
                        } else {
                            ToastUtils.showToast(msg);
                            mView.completeLoading();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) {
                        mView.showMessage(e.toString());
                    }
                }));
    }
}
