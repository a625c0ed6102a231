/*
 * Marker interface that extends MvpModel and adds no members.
 */
package com.dorrovio.employeemanager.module.my.view;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;

public interface MyView extends MvpModel {
}
