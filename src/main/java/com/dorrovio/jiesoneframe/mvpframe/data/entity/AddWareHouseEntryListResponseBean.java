/*
 * Response that adds a result list of WareHouseEntryShopItemBean to MvpDataResponse; result stays
 * null until set.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class AddWareHouseEntryListResponseBean extends MvpDataResponse {


    private List<WareHouseEntryShopItemBean> result;

    public List<WareHouseEntryShopItemBean> getResult() {
        return result;
    }

    public void setResult(List<WareHouseEntryShopItemBean> result) {
        this.result = result;
    }
}
