/*
 * Carries a device's maintenance archive inside result: two lists that describe current work and
 * one paged list of history. The isLastPage flag tells the caller whether more history pages
 * remain. The only setter, setList, lets a caller replace the history list after it has been read,
 * and every other field is read-only from outside.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * Maintenance archive of one device: its open maintenance orders (sbbyList), maintenance plans
 * (byjhList) and one page of past maintenance records (list).
 */
public class EqInfoDetailMaintainListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned, which reads the same as "more pages follow".
         */
        private boolean isLastPage;
        /**
         * None of the three lists is initialized here, so a list the response lacks reaches
         * callers as null rather than as an empty list.
         */
        private List<SbbyListBean> sbbyList;
        private List<ByjhListBean> byjhList;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<SbbyListBean> getSbbyList() {
            return sbbyList;
        }

        public List<ByjhListBean> getByjhList() {
            return byjhList;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference as it is, without copying, so later changes to that list show
         * through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class SbbyListBean {
            private String workorderCode;
            private String equipId;
            private String statusDesc;
            private String equipArea;
            private String createTime;

            public String getWorkorderCode() {
                return workorderCode;
            }

            public String getEquipId() {
                return equipId;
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

        public static class ByjhListBean {
            private String planId;
            private String cycleNum;
            private String beginTime;
            private String endTime;

            public String getPlanId() {
                return planId;
            }

            public String getCycleNum() {
                return cycleNum;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * One past record: time, employee, device state and free text, all as Strings with no
         * setters.
         */
        public static class ListBean {
            private String actualTime;
            private String employeeName;
            private String eqStatusDesc;
            private String detail;

            public String getActualTime() {
                return actualTime;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public String getEqStatusDesc() {
                return eqStatusDesc;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
