/*
 * Carries one page of orders plus page-level values: openId, totalMoney and monthMoney sit beside
 * the list, so they arrive with every page rather than once.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class QiangDanListRspBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * false when absent, so a missing flag reads as more pages to come.
         */
        private boolean isLastPage;
        private String openId;
        /**
         * Both totals are text taken as the answer gives them; the bean never derives them from
         * the items in list.
         */
        private String totalMoney;
        private String monthMoney;
        private List<QiangDanItemBean> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public String getOpenId() {
            return openId;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public List<QiangDanItemBean> getList() {
            return list;
        }
    }

    /**
     * The items repeat most detail fields but add createTime and lack empId, openId and
     * isWithdraw, so those three are only on the detail bean.
     */
    public static class QiangDanItemBean {

        private String outTradeNo;
        private String realMoney;
        private String toAddress;
        private String goodsKilo;
        private String helpDesc;
        private String recordUrl;
        private String recordTime;
        private String createTime;
        /**
         * sendStatus is text, so any status test is a string comparison.
         */
        private String sendStatus;
        private String mobile;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getToAddress() {
            return toAddress;
        }

        public String getGoodsKilo() {
            return goodsKilo;
        }

        public String getHelpDesc() {
            return helpDesc;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
