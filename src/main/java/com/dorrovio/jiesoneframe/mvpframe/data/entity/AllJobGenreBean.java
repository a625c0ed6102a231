/*
 * Gson fills this read-only page from the answer: result holds the last-page flag and the rows.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of the jobs the user has assigned (getAllJobGenre).
 */
public class AllJobGenreBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Gson matches the field name, so the JSON key must be isLastPage; when it is absent, the
         * field reads false.
         */
        private boolean isLastPage;
        /**
         * Null when the answer has no list.
         */
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One job row; every field is text and may be null.
         */
        public static class ListBean {
            private String jobSerial;
            private String jobCode;
            private String jobDesc;
            private String createTime;
            private String jobStatus;
            /**
             * A text flag, kept as the server sends it, like jobStatus.
             */
            private String isDelay;

            public String getJobSerial() {
                return jobSerial;
            }

            public String getJobCode() {
                return jobCode;
            }

            public String getJobDesc() {
                return jobDesc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getJobStatus() {
                return jobStatus;
            }

            public String getIsDelay() {
                return isDelay;
            }
        }
    }
}
