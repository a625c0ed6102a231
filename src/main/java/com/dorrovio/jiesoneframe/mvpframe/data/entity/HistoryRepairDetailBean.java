/*
 * Holds one order in result: its code, creation time, class, project name and description, a list
 * of picture strings, and a log list with one entry per step. Each log entry repeats the order's
 * repairCode and adds the step's time, status code and status text, plus the employee with a
 * phone.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * A repair order of the old flow: what and where, its pictures and the steps it went through.
 */
public class HistoryRepairDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String repairCode;
        private String createTime;
        private String repairClass;
        private String proName;
        private String repairDesc;
        /**
         * images and logList are null until assigned, not empty lists, so callers must check both
         * before iterating.
         */
        private List<String> images;
        private List<LogListBean> logList;

        public String getRepairCode() {
            return repairCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRepairClass() {
            return repairClass;
        }

        public String getProName() {
            return proName;
        }

        public String getRepairDesc() {
            return repairDesc;
        }

        public List<String> getImages() {
            return images;
        }

        public List<LogListBean> getLogList() {
            return logList;
        }

        public static class LogListBean {
            private String createTime;
            /**
             * repairStatus and repairStatusdesc are kept in separate fields, and nothing here
             * keeps them consistent with each other.
             */
            private String repairStatus;
            private String repairStatusdesc;
            private String repairCode;
            private String employeeName;
            private String employeePhone;

            public String getCreateTime() {
                return createTime;
            }

            public String getRepairStatus() {
                return repairStatus;
            }

            public String getRepairStatusdesc() {
                return repairStatusdesc;
            }

            public String getRepairCode() {
                return repairCode;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getEmployeePhone() {
                return employeePhone;
            }
        }
    }
}
