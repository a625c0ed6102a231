/*
 * Wraps the ticket number and operation time in result as two read-only Strings, and callers get
 * null for either one when it was never assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * A new inbound or outbound ticket's number and operation time, from instockbill/toAddOrders or
 * outstock/toAddOrders.
 */
public class GetWareHouseNumResponseBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String tickNo;
        private String opertTime;

        public String getTickNo() {
            return tickNo;
        }

        public String getOpertTime() {
            return opertTime;
        }
    }
}
