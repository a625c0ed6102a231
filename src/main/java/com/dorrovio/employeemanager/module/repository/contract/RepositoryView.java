/*
 * Marker interface that adds no members to MvpModel.
 */
package com.dorrovio.employeemanager.module.repository.contract;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;

public interface RepositoryView extends MvpModel {
}
