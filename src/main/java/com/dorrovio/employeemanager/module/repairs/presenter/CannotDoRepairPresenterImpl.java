/*
 * Ends a repair as not repairable and uploads photos for it, passing each server outcome back to
 * the view. Each method subscribes to a model call and registers the subscription with mRxManager.
 * Success calls a view callback and failure shows the throwable's message. onStart does nothing,
 * so no request runs until the view calls one of these methods.
 */
package com.dorrovio.employeemanager.module.repairs.presenter;

import com.dorrovio.employeemanager.module.repairs.contract.CannotDoRepairContract;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OperateRepairResultBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;

import rx.functions.Action1;

import java.util.Map;

import okhttp3.RequestBody;

public class CannotDoRepairPresenterImpl extends CannotDoRepairContract.CannotDoRepairPresenter {

    @Override
    public void onStart() {

    }

    //维修结束(不可维修)
    @Override
    public void cannotDoRepair(final String repairId, String evaluateScore, String evaluateDesc) {
        // The returned OperateRepairResultBean is not inspected, so any emitted item counts as
        // success. The score and description go to the model unchanged.
        mRxManager.add(mModel.cannotDoRepair2(repairId, evaluateScore, evaluateDesc).
                subscribe(new Action1<OperateRepairResultBean>() {
                    @Override
                    public void call(OperateRepairResultBean bean) {
                        mView.onCannotDoRepairSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the message text reaches the view; the exception type and stack
                        // trace are dropped.
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }

    //上传图片
    @Override
    public void uploadImages(Map<String, RequestBody> params) {
        mRxManager.add(mModel.uploadImages2(params).
                subscribe(new Action1<UploadImageBean>() {
                    @Override
                    public void call(UploadImageBean bean) {
                        // The result string is passed to the view as received, without checks.
                        String result = bean.getResult();
                        mView.onUploadImagesSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    // On failure the view gets a message instead of uploadImagesSuccess.
                    // Supplying this handler also keeps RxJava from
                    // raising OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                        //上传失败提示
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }
}
