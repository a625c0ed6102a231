/*
 * Lists devices, each with devName, devKey, villageCode and an online value; with no setters or
 * constructors, every value is the one present when the object was filled.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class QueryEntranceListBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String devName;
        /**
         * An int, so it reads 0 when the answer leaves the field out.
         */
        private int online;
        private String villageCode;
        private String devKey;

        public String getDevName() {
            return devName;
        }

        public int getOnline() {
            return online;
        }

        public String getVillageCode() {
            return villageCode;
        }

        public String getDevKey() {
            return devKey;
        }
    }
}
