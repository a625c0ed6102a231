/*
 * Nests three levels: result holds the page flag and the plans, and each plan holds its own device
 * entries in eqList. All fields are read-only from outside, and lists are null until assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of inspection plans, each with its device count and the first devices to inspect.
 */
public class EqInspectListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned.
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
            private String itemId;
            private String planName;
            /**
             * count is a String and an independent field, so nothing here ties it to
             * eqList.size(); parse it with care for null.
             */
            private String count;
            private List<EqBean> eqList;

            public String getItemId() {
                return itemId;
            }

            public String getPlanName() {
                return planName;
            }

            public String getCount() {
                return count;
            }

            public List<EqBean> getEqList() {
                return eqList;
            }

            public static class EqBean {
                private String equipName;
                private String equipArea;
                private String doStatus;
                /**
                 * costTime and cycleTime are Strings too, so any arithmetic on them needs parsing
                 * that tolerates null or text.
                 */
                private String costTime;
                private String cycleTime;

                public String getEquipName() {
                    return equipName;
                }

                public String getEquipArea() {
                    return equipArea;
                }

                public String getDoStatus() {
                    return doStatus;
                }

                public String getCostTime() {
                    return costTime;
                }

                public String getCycleTime() {
                    return cycleTime;
                }
            }
        }
    }
}
