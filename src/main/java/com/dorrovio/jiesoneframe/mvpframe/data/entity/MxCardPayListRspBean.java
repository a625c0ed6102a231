/*
 * Carries one page of card payments; the page flag tells whether more pages exist, and each item
 * holds the order number, payer, total, site and serving staff names.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

public class MxCardPayListRspBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * false when absent, so a missing flag reads as more pages to come.
         */
        private boolean isLastPage;
        private List<PayItemBean> list;
        public boolean isLastPage() { return isLastPage; }
        public List<PayItemBean> getList() { return list; }
    }

    /**
     * Implements Serializable itself, since a nested class gets nothing from the outer class's
     * interfaces; this lets one payment be serialized without its page.
     */
    public static class PayItemBean implements Serializable {
        private String orderNo;
        private String name;
        private String mobile;
        private String imageUrl;
        private String totalMoney;
        private String createTime;
        private String siteName;
        private String siteLogo;
        private String empNames;
        public String getOrderNo() { return orderNo; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getImageUrl() { return imageUrl; }
        public String getTotalMoney() { return totalMoney; }
        public String getCreateTime() { return createTime; }
        public String getSiteName() { return siteName; }
        public String getSiteLogo() { return siteLogo; }
        public String getEmpNames() { return empNames; }
    }
}
