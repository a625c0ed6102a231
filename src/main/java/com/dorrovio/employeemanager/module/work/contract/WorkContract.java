package com.dorrovio.employeemanager.module.work.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.BaseModel;
import com.dorrovio.jiesoneframe.mvpframe.base.BasePresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.BaseView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;

import java.util.HashMap;

/**
 * Groups the MVP view, presenter and model types for the equipment screen and the work-history
 * screen.
 */
public interface WorkContract {

    interface EquipmentView extends BaseView {
        String getEquipId();
        void completeLoading();
        void showEquipmentInfo(HashMap<Object, Object> equipmentInfo);
    }

    abstract class EquipmentPresenter extends BasePresenter<EquipmentModel, EquipmentView> {
        protected abstract void jobEquipmentInfo(String equipId);
    }

    interface EquipmentModel extends BaseModel {
        f.d_2<HashMap<Object, Object>> loadEquipmentInfo(String equipId);
    }

    interface WorkHistoryView extends BaseView {
        void onWorkHistoryLoaded(AllJobGenreBean addHistoryBean);
    }

    /**
     * currentPage is the page number as text. AddWorkHistoryActivity sends "1" for the first page.
     */
    abstract class WorkHistoryPresenter extends BasePresenter<WorkHistoryModel, WorkHistoryView> {
        protected abstract void addWorkHistory(String currentPage);
    }

    interface WorkHistoryModel extends BaseModel {
        b.a.f_2<AllJobGenreBean> addWorkHistory(String currentPage);
    }
}
