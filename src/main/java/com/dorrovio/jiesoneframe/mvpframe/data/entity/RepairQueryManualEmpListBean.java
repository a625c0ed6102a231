/*
 * Holds a plain list of PropertyPersonnelInfoBean with no paging flag, unlike the paged staff
 * answers.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The receivers of a repair category in a project, all in one answer.
 */
public class RepairQueryManualEmpListBean extends MvpDataResponse {

    private List<PropertyPersonnelInfoBean> result;

    public List<PropertyPersonnelInfoBean> getResult() {
        return result;
    }
}
