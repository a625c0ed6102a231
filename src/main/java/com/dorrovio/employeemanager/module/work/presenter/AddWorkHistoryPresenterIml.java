/*
 * Drives the work-history screen. On start it asks the model for the page at start index "1" and
 * subscribes to the result. A successful response is cast to AllJobGenreBean and passed to the
 * view. Any error is shown on the view as its text. mModel and mView come from the contract base
 * class, not from this class.
 */
package com.dorrovio.employeemanager.module.work.presenter;

import com.dorrovio.employeemanager.module.work.contract.WorkContract;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

public class AddWorkHistoryPresenterIml extends WorkContract.WorkHistoryPresenter {

    @Override
    public void onStart() {
        // The first request always uses the string "1". Other pages need a direct call to
        // addWorkHistory with a different start number.
        addWorkHistory("1");
    }

    @Override
    public void addWorkHistory(String startNum) {
        mModel.addWorkHistory(startNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        showWorkHistory((AllJobGenreBean) o);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        mView.showMessage(e.toString());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    private void showWorkHistory(AllJobGenreBean allJobGenreBean) {
        mView.onWorkHistoryLoaded(allJobGenreBean);
    }
}
