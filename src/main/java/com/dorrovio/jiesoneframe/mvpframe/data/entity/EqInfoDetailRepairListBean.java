/*
 * Carries a device's repair archive inside result: two lists that describe current repair work and
 * one paged list of past repairs. The isLastPage flag tells the caller whether more pages remain.
 * setList is the only setter and replaces the history list, and every other field is read-only
 * from outside.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * Repair archive of one device: its open repair orders (sbwxList), repair plans (wxjhList) and
 * one page of past repairs (list).
 */
public class EqInfoDetailRepairListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned, the same value as "not the last page".
         */
        private boolean isLastPage;
        /**
         * None of the three lists is initialized here, so a list the response lacks reaches
         * callers as null, not as an empty list.
         */
        private List<SbwxListBean> sbwxList;
        private List<WxjhListBean> wxjhList;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<SbwxListBean> getSbwxList() {
            return sbwxList;
        }

        public List<WxjhListBean> getWxjhList() {
            return wxjhList;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the passed reference itself, with no copy, so changes made to that list afterwards
         * show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class SbwxListBean {
            private String workorderCode;
            private String workorderDetail;
            private String statusDesc;
            private String equipArea;
            private String createTime;

            public String getWorkorderCode() {
                return workorderCode;
            }

            public String getWorkorderDetail() {
                return workorderDetail;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        public static class WxjhListBean {
            private String planId;
            private String detail;
            private String equipArea;
            private String nextTime;

            public String getPlanId() {
                return planId;
            }

            public String getDetail() {
                return detail;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public String getNextTime() {
                return nextTime;
            }
        }

        /**
         * A past repair carries both workorderCode and workorderId, while the open-order entries
         * in sbwxList carry only the code and a detail text.
         */
        public static class ListBean {
            private String workorderCode;
            private String workorderId;
            private String createTime;
            private String overTime;
            private String operatorName;

            public String getWorkorderCode() {
                return workorderCode;
            }

            public String getWorkorderId() {
                return workorderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOverTime() {
                return overTime;
            }

            public String getOperatorName() {
                return operatorName;
            }
        }
    }
}
