/*
 * Wraps one ResultBean with two int counts, read through getters.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * How many work orders wait and how many are being handled.
 */
public class QueryWorkorderCountBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Both are ints, so each reads 0 when the answer leaves it out.
         */
        private int todoAmount;
        private int doingAmount;

        public int getTodoAmount() {
            return todoAmount;
        }

        public int getDoingAmount() {
            return doingAmount;
        }
    }
}
