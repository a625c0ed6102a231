/*
 * Device inspection list response whose static ResultBean carries paging values and three lists of
 * static row types: XjjhListBean, SbxjListBean and ListBean. Paging is split between ints
 * (pageSize, totalCnt), a String (startPage) and a boolean (isLastPage). The row classes hold only
 * Strings with plain accessors. equipId and equipName appear in all three, recordId in
 * SbxjListBean and ListBean, and planStatus in XjjhListBean and SbxjListBean, but nothing here
 * links rows across lists.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * 设备巡检列表
 */

public class EqInfoDetailInspectListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * These ints read 0 when unset, so a zero pageSize or totalCnt cannot be told apart from a
         * missing value.
         */
        private int pageSize;
        private int totalCnt;
        /**
         * Unlike pageSize, the start page is a String, so any arithmetic on it needs parsing by
         * the caller.
         */
        private String startPage;
        /**
         * Defaults to false; its accessors are named isIsLastPage and setIsLastPage, unlike the
         * isLastPage and setLastPage pair in the chooser responses.
         */
        private boolean isLastPage;
        /**
         * All three lists are null until set and are set independently, so any of them can be
         * absent while the others hold rows.
         */
        private List<XjjhListBean> xjjhList;
        private List<SbxjListBean> sbxjList;
        private List<ListBean> list;

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

        public String getStartPage() {
            return startPage;
        }

        public void setStartPage(String startPage) {
            this.startPage = startPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<SbxjListBean> getSbxjList() {
            return sbxjList;
        }

        public void setSbxjList(List<SbxjListBean> sbxjList) {
            this.sbxjList = sbxjList;
        }


        /**
         * Returns the stored reference rather than a copy, so edits to the returned list change
         * this bean's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        public List<XjjhListBean> getXjjhList() {
            return xjjhList;
        }

        public void setXjjhList(List<XjjhListBean> xjjhList) {
            this.xjjhList = xjjhList;
        }


        /**
         * Row of nine String fields; values such as cycleNum and dotimeNum are kept as text, so
         * numeric use needs parsing.
         */
        public static class XjjhListBean {

            private String cycleType;
            private String equipName;
            private String dotimeNum;
            private String cycleNum;
            private String dotimeType;
            private String equipId;
            private String planStatus;
            /**
             * beginTime and endTime are separate Strings, and nothing here checks their order.
             */
            private String beginTime;
            private String endTime;

            public String getEquipId() {
                return equipId;
            }

            public void setEquipId(String equipId) {
                this.equipId = equipId;
            }

            public String getCycleType() {
                return cycleType;
            }

            public void setCycleType(String cycleType) {
                this.cycleType = cycleType;
            }

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public String getDotimeNum() {
                return dotimeNum;
            }

            public void setDotimeNum(String dotimeNum) {
                this.dotimeNum = dotimeNum;
            }

            public String getCycleNum() {
                return cycleNum;
            }

            public void setCycleNum(String cycleNum) {
                this.cycleNum = cycleNum;
            }

            public String getDotimeType() {
                return dotimeType;
            }

            public void setDotimeType(String dotimeType) {
                this.dotimeType = dotimeType;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(String planStatus) {
                this.planStatus = planStatus;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Row of eleven String fields, including the planId, itemId and recordId identifiers, all
         * kept as text.
         */
        public static class SbxjListBean {

            private String equipName;
            private String orgName;
            private String equipId;
            /**
             * Held as a String with no date parsing here.
             */
            private String planStart;
            private String itemId;
            /**
             * statusDesc and planStatus are stored independently; neither is derived from the
             * other.
             */
            private String statusDesc;
            private String planStatus;
            private String equipArea;
            private String planId;
            private String recordId;
            private String equipModel; //型号

            public String getEquipModel() {
                return equipModel;
            }

            public void setEquipModel(String equipModel) {
                this.equipModel = equipModel;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getEquipId() {
                return equipId;
            }

            public void setEquipId(String equipId) {
                this.equipId = equipId;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getPlanStart() {
                return planStart;
            }

            public void setPlanStart(String planStart) {
                this.planStart = planStart;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(String planStatus) {
                this.planStatus = planStatus;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public void setEquipArea(String equipArea) {
                this.equipArea = equipArea;
            }

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }
        }

        /**
         * Row of eight String fields; each getter returns its field as stored, null when unset.
         */
        public static class ListBean {
            private String recordId;
            private String equipName;
            /**
             * handler and employeeName are separate fields, and nothing here ties one to the
             * other.
             */
            private String handler;
            private String eqStatusDesc;
            /**
             * Kept as text and left unparsed.
             */
            private String actualTime;
            private String employeeName;
            private String equipId;
            /**
             * Stored as given, with no length or content checks.
             */
            private String detail;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getEquipId() {
                return equipId;
            }

            public void setEquipId(String equipId) {
                this.equipId = equipId;
            }

            public String getActualTime() {
                return actualTime;
            }

            public void setActualTime(String actualTime) {
                this.actualTime = actualTime;
            }

            public String getHandler() {
                return handler;
            }

            public void setHandler(String handler) {
                this.handler = handler;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public String getEqStatusDesc() {
                return eqStatusDesc;
            }

            public void setEqStatusDesc(String eqStatusDesc) {
                this.eqStatusDesc = eqStatusDesc;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }


}
