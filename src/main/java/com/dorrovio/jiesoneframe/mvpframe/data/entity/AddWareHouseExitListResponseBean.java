/*
 * Response that adds a result list of WareHouseExitShopItemBean to MvpDataResponse; result stays
 * null until set.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class AddWareHouseExitListResponseBean extends MvpDataResponse {


    private List<WareHouseExitShopItemBean> result;

    public List<WareHouseExitShopItemBean> getResult() {
        return result;
    }

    public void setResult(List<WareHouseExitShopItemBean> result) {
        this.result = result;
    }
}
