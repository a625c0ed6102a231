/*
 * Wraps the list of emergency warnings in the common envelope; every field of a warning stays
 * text, so type must be compared against "2" or "3" as strings, not numbers.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The employee's emergency warnings: each with its title, time text and detail; type 2 is a
 * repair order, 3 a work task (dno is its code, isMine "1" when the employee raised it).
 */
public class JinJiYuJingBean extends MvpDataResponse {

    /**
     * The getter hands out this same list, so a caller that removes or reorders rows changes the
     * bean; it is null when the answer has no list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String text;
        private String detail;
        private String type;
        private String jobType;
        private String dno;
        private String isMine;
        /**
         * repairSend and repairStatus come through only as text, and the bean checks no value or
         * range on them.
         */
        private String repairSend;
        private String repairStatus;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getDetail() {
            return detail;
        }

        public String getType() {
            return type;
        }

        public String getJobType() {
            return jobType;
        }

        public String getDno() {
            return dno;
        }

        public String getIsMine() {
            return isMine;
        }

        public String getRepairSend() {
            return repairSend;
        }

        public String getRepairStatus() {
            return repairStatus;
        }
    }
}
