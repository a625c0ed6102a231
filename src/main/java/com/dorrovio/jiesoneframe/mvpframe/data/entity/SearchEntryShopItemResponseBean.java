/*
 * Shares WareHouseEntryShopItemBean with the list search, so a scanned item and a searched one
 * have the same shape.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The goods a scanned code names (goods/info/{code}); null when no goods has that code.
 */
public class SearchEntryShopItemResponseBean extends MvpDataResponse {

    private WareHouseEntryShopItemBean result;

    public WareHouseEntryShopItemBean getResult() {
        return result;
    }
}
