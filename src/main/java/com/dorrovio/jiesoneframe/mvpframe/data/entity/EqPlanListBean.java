/*
 * Wraps one page of plan tasks in result, with isLastPage for paging. Each task names its device,
 * area and organization, the plan's status and start time, and the responsible employee with a
 * phone number. Every field is read-only from outside.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of repair or maintenance plan tasks.
 */
public class EqPlanListBean extends MvpDataResponse {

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
         * Null until assigned, not an empty list.
         */
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String itemId;
            private String equipId;
            private String equipName;
            private String equipArea;
            private String orgName;
            /**
             * Held as a String, so any comparison on it is a string comparison.
             */
            private String planStatus;
            private String startTime;
            private String employeeName;
            private String operatePhone;

            public String getItemId() {
                return itemId;
            }

            public String getEquipId() {
                return equipId;
            }

            public String getEquipName() {
                return equipName;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getOperatePhone() {
                return operatePhone;
            }
        }
    }
}
