/*
 * Declares the model, view and presenter for loading the history of repair reports within a start
 * and end time range.
 */
package com.dorrovio.employeemanager.module.repairs.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;

import java.util.HashMap;

public interface HistoryRepairContract {

    interface HistoryRepairModel extends MvpModel {

        /**
         * Both bounds are passed as strings.
         */
        rx.Observable<HashMap<Object, Object>> requestHistoryRepairData(String repairStartTime, String repairEndTime);


    }

    interface HistoryRepairView extends MvpView {
        /**
         * The view receives the untyped map in the same form that the model emits it.
         */
        void showHistoryRepairData(HashMap<Object, Object> activityData);
    }


    abstract class HistoryRepairPresenter extends MvpPresenter<HistoryRepairModel, HistoryRepairView> {
        public abstract void getHistoryRepairData(String repairStartTime, String repairEndTime);
    }
}
