/*
 * Reply whose result is a list of DecorateOperateResultBean items. getResult returns the held list
 * itself, or null when none was set, so callers check for null before iterating.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import com.dorrovio.jiesoneframe.mvpframe.data.param.DecorateOperateResultBean;

import java.io.Serializable;
import java.util.List;

public class DecorateAcceptItemListBean extends MvpDataResponse implements Serializable{


    private List<DecorateOperateResultBean> result;

    public List<DecorateOperateResultBean> getResult() {
        return result;
    }

    public void setResult(List<DecorateOperateResultBean> result) {
        this.result = result;
    }


}
