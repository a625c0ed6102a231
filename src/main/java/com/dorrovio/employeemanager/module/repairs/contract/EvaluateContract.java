/*
 * Declares the model, view and presenter for loading the evaluation of one repair by its code.
 */
package com.dorrovio.employeemanager.module.repairs.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EvaluateBean;

import java.util.HashMap;

public interface EvaluateContract {

    interface EvaluateModel extends MvpModel {

        /**
         * Emits an untyped map, while the view expects an EvaluateBean.
         */
        rx.Observable<HashMap<Object, Object>> requestEvaluate(String repairCode);

    }

    interface EvaluateView extends MvpView {

        /**
         * Lets the presenter read the repair code from the view.
         */
        String getRepairCode();

        void showEvaluate(EvaluateBean evaluate);
    }


    abstract class EvaluatePresenter extends MvpPresenter<EvaluateModel, EvaluateView> {
        public abstract void findEvaluate(String repairCode);
    }
}
