/*
 * Declares the MVP contract for changing a password. The presenter's updatePassword takes the old
 * and new passwords, calls the model's updatePassword2 to get an Observable of a key-value map,
 * and reports back through the view's showError or onUpdateSuccess.
 */
package com.dorrovio.employeemanager.module.sign.passwordreset;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;

import rx.Observable;

import java.util.HashMap;

public interface ChangePasswordContract {

    /**
     * MV 修改密码 View
     */
    interface ChangePasswordView extends MvpView {
        /**
         * 更新失败
         */
        void showError(String message);

        /**
         * 更新成功
         */
        void onUpdateSuccess();
    }

    /**
     * MV 修改密码 Model
     */
    interface ChangePasswordModel extends MvpModel {

        /**
         * The result is an untyped map, so callers must read its entries by key.
         */
        Observable<HashMap<Object, Object>> updatePassword2(String oldPassword, String password);
    }

    /**
     * MV 修改密码 Presenter
     */
    abstract class ChangePasswordPresenter extends MvpPresenter<ChangePasswordModel,ChangePasswordView> {

        public abstract void updatePassword(String oldPassword,String password);
    }
}
