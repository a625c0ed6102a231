/*
 * Wraps one ResultBean holding a page flag and a list of ListBean work orders, each with its code,
 * status, category, place, detail and creation time as text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of work orders.
 */
public class RepairListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * False when the answer omits it, so a missing flag reads as more pages to come.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Every field is a string, createTime included, so any date handling is left to the
             * caller.
             */
            private String workorderCode;
            private String statusName;
            private String categoryName;
            /**
             * comName, buildName, unitName and roomName are kept apart and never joined here, so a
             * screen builds the full place text itself.
             */
            private String comName;
            private String buildName;
            private String unitName;
            private String roomName;
            private String detail;
            private String createTime;

            public String getWorkorderCode() {
                return workorderCode;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getComName() {
                return comName;
            }

            public String getBuildName() {
                return buildName;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getDetail() {
                return detail;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
