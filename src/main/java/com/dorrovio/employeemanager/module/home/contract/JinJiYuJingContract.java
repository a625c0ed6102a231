/*
 * Declares the MVP roles for the warning list. The presenter's warningList takes an employee id,
 * the model returns an rx Observable of JinJiYuJingBean for that id, and the view receives the
 * bean through showWarningList.
 */
package com.dorrovio.employeemanager.module.home.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JinJiYuJingBean;

public interface JinJiYuJingContract {

    abstract class JinJiYuJingPresenter extends MvpPresenter<JinJiYuJingContract.JinJiYuJingModel, JinJiYuJingContract.JinJiYuJingView> {
        public abstract void warningList(String empId);
    }

    interface JinJiYuJingModel extends MvpModel {
        rx.Observable<JinJiYuJingBean> fetchWarningList(String empId);
    }

    interface JinJiYuJingView extends MvpView {
        void showWarningList(JinJiYuJingBean warmList);
    }

    /**
     * Marker types that add no members to MvpModel and MvpView.
     */
    interface EmptyModel extends MvpModel {
    }

    interface EmptyView extends MvpView {
    }
}
