/*
 * Wraps one page of work items in the common envelope; unlike the other paged beans it has no
 * last-page flag, so the end of paging can only be judged from the list itself.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of work items, for the user's own lists (jobOwnerList) and the team's (jobOtherList).
 */
public class MyOwnWorkListbean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<Work> list;

        public List<Work> getList() {
            return list;
        }
    }

    /**
     * Static, so a Work can be made and kept without an enclosing list bean.
     */
    public static class Work {
        private String jobSerial;
        private String requestId;
        private String jobGenre;
        private String jobType;
        private String jobDesc;
        private String jobStatus;
        /**
         * isDelay and planOverTime are plain text; the bean neither parses the time nor checks the
         * flag's values.
         */
        private String isDelay;
        private String planOverTime;

        public String getJobSerial() {
            return jobSerial;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getJobGenre() {
            return jobGenre;
        }

        public String getJobType() {
            return jobType;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public String getIsDelay() {
            return isDelay;
        }

        public String getPlanOverTime() {
            return planOverTime;
        }
    }
}
