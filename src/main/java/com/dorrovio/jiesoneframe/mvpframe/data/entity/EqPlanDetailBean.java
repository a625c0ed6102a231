/*
 * Holds one plan in result as read-only fields. Besides the device's identity, position,
 * organization and area, it carries three separate time Strings and cycle, also a String.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * One repair or maintenance plan. budget is a number; 0 means none.
 */
public class EqPlanDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String equipId;
        private String equipName;
        private String posName;
        private String orgName;
        private String equipArea;
        private String dealType;
        private String detail;
        /**
         * A double with no setter: when the field is never assigned it keeps Java's default 0.0,
         * which cannot be told apart from an explicit zero.
         */
        private double budget;
        /**
         * startTime, beginTime and endTime are independent Strings, and nothing here orders,
         * parses or validates them.
         */
        private String startTime;
        private String beginTime;
        private String endTime;
        private String cycle;

        public String getEquipId() {
            return equipId;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getPosName() {
            return posName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getEquipArea() {
            return equipArea;
        }

        public String getDealType() {
            return dealType;
        }

        public String getDetail() {
            return detail;
        }

        public double getBudget() {
            return budget;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCycle() {
            return cycle;
        }
    }
}
