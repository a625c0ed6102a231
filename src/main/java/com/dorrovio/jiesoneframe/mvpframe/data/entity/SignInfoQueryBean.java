/*
 * Wraps one ResultBean with three strings, kh, wx and wy, each read through its own getter.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The signatures saved for a work order: customer (kh), repairer (wx) and property (wy).
 */
public class SignInfoQueryBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Each is null when that signature is absent from the answer.
         */
        private String kh;
        private String wx;
        private String wy;

        public String getKh() {
            return kh;
        }

        public String getWx() {
            return wx;
        }

        public String getWy() {
            return wy;
        }
    }
}
