/*
 * Reply whose result is a list of MxkRechargeListItemBean rows. getResult returns the held list as
 * is, so null must be checked, and changes made through one reference are seen by every holder.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class MxkRechargeMoneyListBean extends MvpDataResponse implements Serializable{
    private List<MxkRechargeListItemBean> result;


    public List<MxkRechargeListItemBean> getResult() {
        return result;
    }

    public void setResult(List<MxkRechargeListItemBean> result) {
        this.result = result;
    }


}
