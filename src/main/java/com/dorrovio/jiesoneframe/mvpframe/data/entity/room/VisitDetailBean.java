/*
 * Holds the response for one visit record. The result is a ResultBean with the roomName, the
 * vistUserName, vistUserPhone and vistUserCompany, the goal, idea, result, solution, satisfaction,
 * status, partakeInfo and remark, all as Strings, plus a logList of LogItemBean entries.
 * LogItemBean is declared in the outer class, not in ResultBean. Each log entry holds an approver
 * name, a reject detail, a creation time and a boolean status.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class VisitDetailBean extends MvpDataResponse implements Serializable {

    /**
     * Null until setResult is called. The getter returns the stored object itself.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String roomName;
        private String vistUserPhone;
        private String empId;
        private String vistIdea;
        /**
         * Kept as text with no parsing. Comparing two values as strings only matches time order
         * when every value uses one fixed-width format.
         */
        private String createTime;
        private String vistUserName;
        private String vistGoal;
        private String vistUserCompany;
        private String vistSatisfaction;
        /**
         * This status is a String, while LogItemBean's status is a boolean. An unset record status
         * reads as null, but an unset log status reads as false.
         */
        private String status;
        private String partakeInfo;
        private String remark;
        private String vistResult;
        private String vistSolution;
        /**
         * Null when absent, which is not the same as an empty list. The getter returns the stored
         * list itself, and nothing here sorts it by createTime.
         */
        private List<LogItemBean> logList;

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public List<LogItemBean> getLogList() {
            return logList;
        }

        public void setLogList(List<LogItemBean> logList) {
            this.logList = logList;
        }


        public String getPartakeInfo() {
            return partakeInfo;
        }

        public void setPartakeInfo(String partakeInfo) {
            this.partakeInfo = partakeInfo;
        }


        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }


        public String getVistGoal() {
            return vistGoal;
        }

        public void setVistGoal(String vistGoal) {
            this.vistGoal = vistGoal;
        }

        public String getVistIdea() {
            return vistIdea;
        }

        public void setVistIdea(String vistIdea) {
            this.vistIdea = vistIdea;
        }

        public String getVistSatisfaction() {
            return vistSatisfaction;
        }

        public void setVistSatisfaction(String vistSatisfaction) {
            this.vistSatisfaction = vistSatisfaction;
        }

        public String getVistUserName() {
            return vistUserName;
        }

        public void setVistUserName(String vistUserName) {
            this.vistUserName = vistUserName;
        }


        public String getVistUserPhone() {
            return vistUserPhone;
        }

        public void setVistUserPhone(String vistUserPhone) {
            this.vistUserPhone = vistUserPhone;
        }

        public String getVistUserCompany() {
            return vistUserCompany;
        }

        public void setVistUserCompany(String vistUserCompany) {
            this.vistUserCompany = vistUserCompany;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVistResult() {
            return vistResult;
        }

        public void setVistResult(String vistResult) {
            this.vistResult = vistResult;
        }

        public String getVistSolution() {
            return vistSolution;
        }

        public void setVistSolution(String vistSolution) {
            this.vistSolution = vistSolution;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


    }

    /**
     * Declared directly in VisitDetailBean, so it can be used without a ResultBean. It implements
     * Serializable because each logList element must serialize for a ResultBean to serialize.
     */
    public static class LogItemBean implements Serializable{

        /**
         * rejectDetail is independent of status here: setting status to true does not clear it,
         * and nothing requires one when status is false.
         */
        private String rejectDetail;
        private String approveEmpName;
        private String createTime;
        /**
         * Primitive boolean, so an entry whose status was never set reads as false. Its accessors
         * are isStatus/setStatus.
         */
        private boolean status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRejectDetail() {
            return rejectDetail;
        }

        public void setRejectDetail(String rejectDetail) {
            this.rejectDetail = rejectDetail;
        }


        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getApproveEmpName() {
            return approveEmpName;
        }

        public void setApproveEmpName(String approveEmpName) {
            this.approveEmpName = approveEmpName;
        }

    }
}
