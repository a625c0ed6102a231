/*
 * One-method view contract; MvpBaseFragment attaches its presenter only when the fragment
 * implements it.
 */
package com.dorrovio.jiesoneframe.mvpframe.base;

/**
 * View层
 * 里面的 都是和View上面直接先关系的用户操作
 */

public interface MvpView {
    public void showMessage ( String string );

}
