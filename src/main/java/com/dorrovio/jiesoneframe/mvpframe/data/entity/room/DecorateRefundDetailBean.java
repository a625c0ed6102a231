/*
 * Holds one refund's detail under result as flat strings: who and which room, when, the amounts,
 * the chosen refund way with its name, the bank fields, a signature URL and four fields for a
 * share link. DecorateSubmitRefundDetailBean reuses this same ResultBean, so a field added or
 * renamed here changes that answer too.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

/**
 * One deposit refund: the room and amount, the chosen way (refundType 1 bank card, 2 fee deduction)
 * with its figures and bank details, and the link to share.
 */
public class DecorateRefundDetailBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String refundId;
        private String roomName;
        private String userName;
        private String createTime;
        /**
         * allMoney, tranMoney and refundMoney are strings as sent; nothing here checks that they
         * add up, so parse each one before arithmetic.
         */
        private String allMoney;
        /**
         * Holds text such as "1", so compare it as a string or parse it before any int comparison.
         */
        private String refundType;
        private String refundTypeName;
        private String tranMoney;
        private String refundMoney;
        private String bankUserName;
        private String bankName;
        /**
         * Held in full as sent; nothing here masks or checks bankCardNo.
         */
        private String bankCardNo;
        private String signUrl;
        private String iconUrl;
        private String title;
        private String desc;
        private String url;

        public String getRefundId() {
            return refundId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getRefundTypeName() {
            return refundTypeName;
        }

        public String getTranMoney() {
            return tranMoney;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
