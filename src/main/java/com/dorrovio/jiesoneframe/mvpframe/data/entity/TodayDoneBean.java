/*
 * Wraps one ResultBean of three strings read through getters.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The employee's counts of today: work orders, jobs and the score, each as text.
 */
public class TodayDoneBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * An inner, non-static class, so every ResultBean belongs to an enclosing TodayDoneBean and
     * cannot be made without one.
     */
    public class ResultBean {

        private String wkOrderCount;
        private String jobCount;
        private String score;

        public String getWkOrderCount() {
            return wkOrderCount;
        }

        public String getJobCount() {
            return jobCount;
        }

        public String getScore() {
            return score;
        }
    }
}
