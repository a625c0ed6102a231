/*
 * Returns the same WareHouseEntryShopItemBean as the single scan answer, only as a list.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The goods whose name holds the searched words (goods/blur/goodsInfo).
 */
public class SearchEntryShopListResponseBean extends MvpDataResponse {

    private List<WareHouseEntryShopItemBean> result;

    public List<WareHouseEntryShopItemBean> getResult() {
        return result;
    }
}
