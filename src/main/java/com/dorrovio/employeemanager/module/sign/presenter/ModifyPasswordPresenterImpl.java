/*
 * Presenter that sends a new password for a user id through mModel.updatePassword2 and reports
 * success or the server's msg to the view.
 */
package com.dorrovio.employeemanager.module.sign.presenter;

import com.dorrovio.employeemanager.module.sign.passwordreset.ChangePasswordContract;

public class ModifyPasswordPresenterImpl extends ChangePasswordContract.ChangePasswordPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void updatePassword(String userId, String password) {

        mRxManager.add(mModel.updatePassword2(userId, password)
                .subscribe(response -> {
                    // Success needs the status's string form to be exactly "1.0"; a status that
                    // prints as "1" goes to the error branch.
                    if(String.valueOf(response.get("status")).equals("1.0")){
                        mView.onUpdateSuccess();
                    } else {
                        mView.showError(response.get("msg").toString());
                    }
                }, error -> {
                    mView.showError(error.getMessage());
                }));
    }
}
