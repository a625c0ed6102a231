/*
 * Wraps one page in result: isLastPage for paging and repairList with one entry per order. Each
 * entry gives its code, time, description, class and status as read-only Strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of the repair orders an employee handled.
 */
public class HistoryRepairBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned.
         */
        private boolean isLastPage;
        /**
         * Named repairList rather than list as in the other paged beans, and null until assigned.
         */
        private List<RepairListBean> repairList;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<RepairListBean> getRepairList() {
            return repairList;
        }

        public static class RepairListBean {
            private String repairCode;
            private String repairTime;
            private String repairDesc;
            private String repairClass;
            private String repairStatus;

            public String getRepairCode() {
                return repairCode;
            }

            public String getRepairTime() {
                return repairTime;
            }

            public String getRepairDesc() {
                return repairDesc;
            }

            public String getRepairClass() {
                return repairClass;
            }

            public String getRepairStatus() {
                return repairStatus;
            }
        }
    }
}
