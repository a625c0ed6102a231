/*
 * Uses WareHouseExitShopItemBean rather than the entry item type, so exit results have their own
 * shape.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The goods of one warehouse that match a code or search, with their stock (outstock/getGoodsOutById).
 */
public class SearchExitShopListResponseBean extends MvpDataResponse {

    private List<WareHouseExitShopItemBean> result;

    public List<WareHouseExitShopItemBean> getResult() {
        return result;
    }
}
