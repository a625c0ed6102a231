/*
 * Lists the goods lines of one card payment: product, quantity with its unit, and total paid.
 * Quantity and money are text, so sums need a null check and parsing first.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class MxCardPayDetailListRspBean extends MvpDataResponse {
    private List<PayDetailItemBean> result;
    public List<PayDetailItemBean> getResult() { return result; }

    public static class PayDetailItemBean {
        private String productName;
        private String num;
        private String unit;
        private String totalPayMoney;
        public String getProductName() { return productName; }
        public String getNum() { return num; }
        public String getUnit() { return unit; }
        public String getTotalPayMoney() { return totalPayMoney; }
    }
}
