/*
 * Declares the model, view and presenter for closing a repair. It follows the same two steps as
 * the cannot-handle flow: upload evidence images, then submit the repair code, the reason and the
 * evidence-id string.
 */
package com.dorrovio.employeemanager.module.repairs.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OperateRepairResultBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface CloseRepairContract {

    interface CloseRepairModel extends MvpModel {

        /**
         * Takes a multipart map keyed by part name and emits an UploadImageBean.
         */
        rx.Observable<UploadImageBean> uploadImages3(Map<String, RequestBody> params);

        rx.Observable<OperateRepairResultBean> closeRepair2(String repairCode, String reason, String evi_file_ids);
    }

    interface CloseRepairView extends MvpView {
        /**
         * The string delivered here is meant to feed the evi_file_ids argument of closeRepair.
         */
        void onUploadImagesSuccess(String context);

        void onCloseRepairSuccess();
    }


    abstract class CloseRepairPresenter extends MvpPresenter<CloseRepairModel, CloseRepairView> {
        public abstract void uploadImages(Map<String, RequestBody> map);

        /**
         * The view learns of success only through onCloseRepairSuccess.
         */
        public abstract void closeRepair(String repairCode, String reason, String evi_file_ids);
    }
}
