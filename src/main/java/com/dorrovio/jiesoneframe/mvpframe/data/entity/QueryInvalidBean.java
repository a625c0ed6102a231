/*
 * Carries a list of id and name pairs; with no setters, the values are only ever those read from
 * the response.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The reasons a repair report can be declared invalid.
 */
public class QueryInvalidBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Kept as text, not a number, so ids are compared as strings.
         */
        private String invalidId;
        private String invalidName;

        public String getInvalidId() {
            return invalidId;
        }

        public String getInvalidName() {
            return invalidName;
        }
    }
}
