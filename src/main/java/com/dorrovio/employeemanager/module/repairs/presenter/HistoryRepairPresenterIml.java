/*
 * Loads the logged-in employee's repair history, starting at page "1" on start. The response map
 * is passed to the view without parsing or status checks, so the view handles interpretation and
 * errors in the payload. Request failures become a message.
 */
package com.dorrovio.employeemanager.module.repairs.presenter;

import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairContract;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;

import rx.Subscription;
import rx.functions.Action1;

import java.util.HashMap;

public class HistoryRepairPresenterIml extends HistoryRepairContract.HistoryRepairPresenter {

    @Override
    public void onStart() {
        // Needs login info to be present before the presenter starts, because the employee id is
        // read through the LoginInfoManager chain with no null checks.
        getHistoryRepairData(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "1");
    }

    @Override
    public void getHistoryRepairData(final String handlePerson, String page) {

        Subscription rxSubscription = mModel.requestHistoryRepairData(handlePerson, page).
                subscribe(new Action1<HashMap<Object, Object>>() {
                    @Override
                    public void call(HashMap<Object, Object> response) {
                        handleHistoryResponse(response);
                    }

                    private void handleHistoryResponse(HashMap<Object, Object> response) {

                        mView.showHistoryRepairData(response);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showMessage(throwable.getMessage());
                    }
                });

        mRxManager.add(rxSubscription);

    }
}
