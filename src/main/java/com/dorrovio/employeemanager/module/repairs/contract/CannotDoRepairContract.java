/*
 * Declares the model, view and presenter for reporting that a repair cannot be handled. Images are
 * uploaded first, then the repair code, the reason and an evidence-id string are submitted.
 * CannotDealActivity implements the view and passes the string it receives in
 * onUploadImagesSuccess back in as evi_file_ids.
 */
package com.dorrovio.employeemanager.module.repairs.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OperateRepairResultBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface CannotDoRepairContract {

    interface CannotDoRepairModel extends MvpModel {

        /**
         * The multipart map is keyed by part name, as built in
         * CannotDealActivity.uploadCompressedImages.
         */
        rx.Observable<UploadImageBean> uploadImages2(Map<String, RequestBody> params);

        rx.Observable<OperateRepairResultBean> cannotDoRepair2(String repairCode, String reason, String evi_file_ids);
    }

    interface CannotDoRepairView extends MvpView {
        /**
         * Receives the upload result string, which the caller sends back as the evidence ids.
         */
        void onUploadImagesSuccess(String context);

        void onCannotDoRepairSuccess();
    }


    abstract class CannotDoRepairPresenter extends MvpPresenter<CannotDoRepairModel, CannotDoRepairView> {
        public abstract void uploadImages(Map<String, RequestBody> map);

        /**
         * evi_file_ids may be an empty string when no images were attached.
         */
        public abstract void cannotDoRepair(String repairCode, String reason, String evi_file_ids);
    }
}
