/*
 * Wraps a single ResultBean whose only content is a list of approvers, each a name with a phone.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One log entry's approvers.
 */
public class QueryLogDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null, not empty, when the answer has no approverList, so callers must check before
         * iterating.
         */
        private List<ApproverListBean> approverList;

        public List<ApproverListBean> getApproverList() {
            return approverList;
        }

        public static class ApproverListBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
