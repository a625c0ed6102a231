/*
 * Reply whose result is a list of PropertyPersonnelInfoBean entries. The getter returns the stored
 * list unchanged, or null when unset, and this field is all the class adds to MvpDataResponse.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;

import java.io.Serializable;
import java.util.List;

public class DecorateOperateStaffBean extends MvpDataResponse implements Serializable {

    private List<PropertyPersonnelInfoBean> result;

    public List<PropertyPersonnelInfoBean> getResult() {
        return result;
    }

    public void setResult(List<PropertyPersonnelInfoBean> result) {
        this.result = result;
    }




}
