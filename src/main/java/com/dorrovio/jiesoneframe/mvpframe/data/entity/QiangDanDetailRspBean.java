/*
 * Wraps the detail of one order in the common envelope: sendStatus, empId and openId, the money,
 * address, goodsKilo, description, a recording with its time, the withdraw flag and a mobile
 * number.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QiangDanDetailRspBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String sendStatus;
        private String empId;
        private String openId;
        /**
         * realMoney is text, so showing it needs no parsing but adding or comparing amounts does,
         * and a missing key leaves it null.
         */
        private String realMoney;
        private String outTradeNo;
        private String toAddress;
        private String goodsKilo;
        private String helpDesc;
        /**
         * recordUrl and recordTime come as two separate strings; the bean does not check that one
         * is set when the other is.
         */
        private String recordUrl;
        private String recordTime;
        private String isWithdraw;
        private String mobile;

        public String getSendStatus() {
            return sendStatus;
        }

        public String getEmpId() {
            return empId;
        }

        public String getOpenId() {
            return openId;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getOutTradeNo() {
            return outTradeNo;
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

        public String getIsWithdraw() {
            return isWithdraw;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
