/*
 * Declares the model, view and presenter for one historical repair's detail. The model both
 * fetches the detail by repair id and marks it as read.
 */
package com.dorrovio.employeemanager.module.repairs.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HistoryRepairDetailBean;

import java.util.HashMap;

public interface HistoryRepairDetailContract {

    interface HistoryRepairDetailModel extends MvpModel {

        /**
         * Emits an untyped map, while the view expects a HistoryRepairDetailBean.
         */
        rx.Observable<HashMap<Object, Object>> requestRepairDetail(String repairId);

        rx.Observable<HashMap<Object, Object>> markRead(String repairId);
    }

    interface HistoryRepairDetailView extends MvpView {

        void showRepairDetail(HistoryRepairDetailBean data);

        /**
         * Lets the presenter read the repair code from the view.
         */
        String getRepairCode();
    }


    abstract class HistoryRepairDetailPresenter extends MvpPresenter<HistoryRepairDetailModel, HistoryRepairDetailView> {
        public abstract void findQCXRepairDetail(String repairId);

        /**
         * Protected, so only presenter subclasses and classes in this package can call it, unlike
         * findQCXRepairDetail.
         */
        protected abstract void jpushIsRead(String repairId);
    }
}
