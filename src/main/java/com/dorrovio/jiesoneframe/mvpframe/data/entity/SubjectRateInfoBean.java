/*
 * Wraps one ResultBean with a single taxRate, held as text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;


public class SubjectRateInfoBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * A string, so it must be parsed before any arithmetic.
         */
        private String taxRate;
        public String getTaxRate() { return taxRate; }
    }
}
