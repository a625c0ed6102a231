/*
 * Holds an order under result: its number, the real money as a string, and a remark, each null
 * when absent.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

public class PayOrderCloudAccountBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String orderNo;
        /**
         * A string, so parse it before any arithmetic.
         */
        private String realMoney;
        private String remark;
        public String getOrderNo() { return orderNo; }
        public String getRealMoney() { return realMoney; }
        public String getRemark() { return remark; }
    }
}
