/*
 * Holds a flat list of PropertyPersonnelInfoBean, with no paging flag.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class VisitQueryEmpListBean extends MvpDataResponse {

    private List<PropertyPersonnelInfoBean> result;

    public List<PropertyPersonnelInfoBean> getResult() {
        return result;
    }
}
