/*
 * Carries one page of goods a card can buy, each with id, name, unit price and unit; the page flag
 * defaults to false, meaning more to load.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

public class MxCardShopListRspBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private boolean isLastPage;
        private List<ShopItemBean> list;
        public boolean isLastPage() { return isLastPage; }
        public List<ShopItemBean> getList() { return list; }
    }

    /**
     * Serializable on its own so a chosen item can be serialized apart from its page; unitPrice is
     * text and needs parsing before any total.
     */
    public static class ShopItemBean implements Serializable {
        private String productId;
        private String productName;
        private String unitPrice;
        private String unit;
        public String getProductId() { return productId; }
        public String getProductName() { return productName; }
        public String getUnitPrice() { return unitPrice; }
        public String getUnit() { return unit; }
    }
}
