/*
 * Describes a paged work-order response: the shared MvpDataResponse base plus a result that holds
 * paging values and two lists of the same record type. Each ListBean record carries one order's
 * equipment, location, submitter, status, timing and payment fields, plus a checked flag held only
 * on the client. Every member is a plain field with a getter and setter, so nothing is checked
 * here. Any field the response leaves out stays null, false or 0. Callers read whichever list they
 * need and use isIsLastPage to decide whether to ask for another page.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class EquipWorkorderBean extends MvpDataResponse {


    /**
     * Null until set, so callers check it before reading paging values or either list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an EquipWorkorderBean instance; it groups the page
     * values with both record lists.
     */
    public static class ResultBean {
        /**
         * workOrderList : []
         * startPage : 1
         * pageSize : 5
         * size : 0
         * isLastPage : true
         * list : []
         */

        private String startPage;
        /**
         * Paging numbers are kept as text, as in the sample where startPage is 1 and pageSize is
         * 5. Callers parse them, so Integer.parseInt("5") gives 5, and a value the response leaves
         * out stays null.
         */
        private String pageSize;
        private String size;
        /**
         * Defaults to false when absent, so a caller that stops loading only on true keeps
         * requesting pages until a response sets it.
         */
        private boolean isLastPage;
        private List<ListBean> workOrderList;//设备列表
        /**
         * Both lists hold ListBean, so either one can be read with the same record accessors; each
         * stays null if the response leaves it out.
         */
        private List<ListBean> list;//维修列表

        public List<ListBean> getWorkOrderList() {
            return workOrderList;
        }

        public void setWorkOrderList(List<ListBean> workOrderList) {
            this.workOrderList = workOrderList;
        }

        public String getStartPage() {
            return startPage;
        }

        public void setStartPage(String startPage) {
            this.startPage = startPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One work-order record. Several fields are declared after the methods that return them,
         * which Java allows, so the full field list is spread through the class.
         */
        public static class ListBean {
            public String getPayId() {
                return payId;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            /**
             * Client-side selection state; it starts false for each new record and changes only
             * through setChecked.
             */
            private boolean isChecked;

            private String payId;

            private String equipName;           // 设备名称
            private String callNo;                 //编号
            private String creatorName;             //提交人 姓名
            private String roomName;                //房间  位置   选填
            private String beunitName;              //提交人 单元
            private String bebuildName;             //提交人 楼号
            private String finishTime;                //完成时间
            private String repaircate;  //报修内容
            private String type;                   //报修方式
            private String beroomName;              //提交人 房间
            /**
             * An int, unlike the text fields around it, so an absent amount reads as 0 rather than
             * null.
             */
            private int payMoney;
            private String creatorPhone;         //提交人 电话
            private String payType;
            private String source;

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public String getCallNo() {
                return callNo;
            }

            public void setCallNo(String callNo) {
                this.callNo = callNo;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getRepaircate() {
                return repaircate;
            }

            public void setRepaircate(String repaircate) {
                this.repaircate = repaircate;
            }

            /**
             * Getter and setter drop the is prefix of the field, unlike isIsLastPage on the
             * result, so the property is read as isChecked and written with setChecked.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }


            public String getBeroomName() {
                return beroomName;
            }

            public void setBeroomName(String beroomName) {
                this.beroomName = beroomName;
            }

            public String getCreatorPhone() {
                return creatorPhone;
            }

            public void setCreatorPhone(String creatorPhone) {
                this.creatorPhone = creatorPhone;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(int payMoney) {
                this.payMoney = payMoney;
            }

            /**
             * Category, status label and start time are kept as text, so any check against them is
             * a string comparison, for example with equals rather than ==.
             */
            private String workorderCategory;
            private String statusName;
            private String startTime;

            public String getWorkorderStatus() {
                return workorderStatus;
            }

            public void setWorkorderStatus(String workorderStatus) {
                this.workorderStatus = workorderStatus;
            }

            private String workorderStatus;//工单工作状态

            public String getWorkorderCategory() {
                return workorderCategory;
            }

            public void setWorkorderCategory(String workorderCategory) {
                this.workorderCategory = workorderCategory;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getBeunitName() {
                return beunitName;
            }

            public void setBeunitName(String beunitName) {
                this.beunitName = beunitName;
            }

            /**
             * Free text with no format enforced here; it is returned exactly as it was set.
             */
            private String workEvent;

            public String getWorkEvent() {
                return workEvent;
            }

            public void setWorkEvent(String workEvent) {
                this.workEvent = workEvent;
            }

            public String getProprietorPhone() {
                return proprietorPhone;
            }

            public void setProprietorPhone(String proprietorPhone) {
                this.proprietorPhone = proprietorPhone;
            }

            public String getBuildName() {
                return buildName;
            }

            public void setBuildName(String buildName) {
                this.buildName = buildName;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public String getBecomName() {
                return becomName;
            }

            public void setBecomName(String becomName) {
                this.becomName = becomName;
            }

            public String getProprietorName() {
                return proprietorName;
            }

            public void setProprietorName(String proprietorName) {
                this.proprietorName = proprietorName;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getWorkorderCode() {
                return workorderCode;
            }

            public void setWorkorderCode(String workorderCode) {
                this.workorderCode = workorderCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBebuildName() {
                return bebuildName;
            }

            public void setBebuildName(String bebuildName) {
                this.bebuildName = bebuildName;
            }

            public String getComName() {
                return comName;
            }

            public void setComName(String comName) {
                this.comName = comName;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }


            /**
             * A second group of location and contact fields. They are stored apart from the
             * be-prefixed fields above, so setting one group never fills the other, and each must
             * be read on its own.
             */
            private String unitName;
            private String proprietorPhone;
            private String buildName;
            private String proprietorName;
            private String becomName;

            private String workorderCode;
            private String createTime;

            private String comName;
            private String detail;

        }
    }
}
