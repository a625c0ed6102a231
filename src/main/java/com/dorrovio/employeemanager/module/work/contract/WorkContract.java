/*
 * Groups the view, presenter and model contracts of two work features: an equipment info lookup
 * and a paged work history. Each presenter extends MvpPresenter typed on its model and view, and
 * each view receives results through its own callback.
 */
package com.dorrovio.employeemanager.module.work.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;

import java.util.HashMap;

public interface WorkContract {

    interface EquipmentView extends MvpView {
        String getEquipId();
        void completeLoading();
        void showEquipmentInfo(HashMap<Object, Object> equipmentInfo);
    }

    abstract class EquipmentPresenter extends MvpPresenter<EquipmentModel, EquipmentView> {
        protected abstract void jobEquipmentInfo(String equipId);
    }

    interface EquipmentModel extends MvpModel {
        /**
         * This model returns an RxJava 1 observable, while the work-history model uses RxJava 2
         * types.
         */
        rx.Observable<HashMap<Object, Object>> loadEquipmentInfo(String equipId);
    }

    interface WorkHistoryView extends MvpView {
        void onWorkHistoryLoaded(AllJobGenreBean addHistoryBean);
    }

    abstract class WorkHistoryPresenter extends MvpPresenter<WorkHistoryModel, WorkHistoryView> {
        protected abstract void addWorkHistory(String currentPage);
    }

    interface WorkHistoryModel extends MvpModel {
        /**
         * currentPage carries the page number as a string.
         */
        io.reactivex.Observable<AllJobGenreBean> addWorkHistory(String currentPage);
    }
}
