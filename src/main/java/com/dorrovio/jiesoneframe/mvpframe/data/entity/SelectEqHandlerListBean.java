/*
 * Holds the handlers as a flat list of PropertyPersonnelInfoBean, with no paging flag.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The staff who may handle a fault of one device.
 */
public class SelectEqHandlerListBean extends MvpDataResponse {

    private List<PropertyPersonnelInfoBean> result;

    public List<PropertyPersonnelInfoBean> getResult() {
        return result;
    }
}
