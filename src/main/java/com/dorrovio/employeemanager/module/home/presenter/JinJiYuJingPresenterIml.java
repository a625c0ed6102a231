/*
 * Loads the warning list for the logged-in employee whenever the presenter starts, then passes
 * either the returned bean or the error's message text to the view.
 */
package com.dorrovio.employeemanager.module.home.presenter;

import com.dorrovio.employeemanager.module.home.contract.JinJiYuJingContract;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JinJiYuJingBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;

import rx.functions.Action1;

public class JinJiYuJingPresenterIml extends JinJiYuJingContract.JinJiYuJingPresenter {

    @Override
    public void onStart() {
        // The employee id is read from the current login info on every start, so each start issues
        // a fresh request.
        warningList(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
    }

    @Override
    public void warningList(String empId) {
        synchronized (this) {
            // The subscription is added to mRxManager. The two Action1 callbacks split the
            // outcome: the bean goes unchanged to showWarningList, and an error reaches the view
            // only as its message string.
            mRxManager.add(mModel.fetchWarningList(empId).subscribe(new Action1<JinJiYuJingBean>() {
                @Override
                public void call(JinJiYuJingBean warningListBean) {
                    mView.showWarningList(warningListBean);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.showMessage(throwable.getMessage());
                }
            }));
        }
    }

}
