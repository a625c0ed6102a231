/*
 * Carries the counts for a home screen inside the base response: one result holds many tallies of
 * orders and jobs, each stored as text. The sample shows only five of them, so any tally the
 * server leaves out stays null and callers must check it before parsing. Each field sits next to
 * its own getter and setter, and nothing is computed here; totalCount, for example, is stored as
 * sent, not summed from the other counts.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HomeOrderNumBean extends MvpDataResponse {

    /**
     * result : {"againCount":"2","doCount":"5","doOtherCount":"1","readyCount":"2","readyOtherCount":"1"}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Not static, so each ResultBean belongs to an enclosing HomeOrderNumBean. Code outside must
     * create it as outer.new ResultBean(), and every instance keeps a reference to its outer
     * object.
     */
    public class ResultBean {

        /**
         * All counts are strings, as in the sample where doCount is "5". Integer.parseInt("5")
         * gives 5, while a null or empty value throws NumberFormatException, so parse only after
         * checking.
         */
        private String equipInspectCount;
        public String getEquipInspectCount() {
            return equipInspectCount;
        }


        public void setEquipInspectCount(String equipInspectCount) {
            this.equipInspectCount = equipInspectCount;
        }
        private String workOrderCount;
        public String getWorkOrderCount() {
            return workOrderCount;
        }


        public void setWorkOrderCount(String workOrderCount) {
            this.workOrderCount = workOrderCount;
        }
        private String totalCount;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        private String repairOrderCount;

        public String getRepairOrderCount() {
            return repairOrderCount;
        }

        public void setRepairOrderCount(String repairOrderCount) {
            this.repairOrderCount = repairOrderCount;
        }

        private String equipOrderCount;

        public String getEquipOrderCount() {
            return equipOrderCount;
        }

        public void setEquipOrderCount(String equipOrderCount) {
            this.equipOrderCount = equipOrderCount;
        }
        private String overCount;

        public String getOverCount() {
            return overCount;
        }

        public void setOverCount(String overCount) {
            this.overCount = overCount;
        }
        private String jobFinishedNum;

        public String getJobFinishedNum() {
            return jobFinishedNum;
        }

        public void setJobFinishedNum(String jobFinishedNum) {
            this.jobFinishedNum = jobFinishedNum;
        }

        /**
         * Other counts pair with plain ones: readyCount and readyOtherCount are "2" and "1" in the
         * sample. Each is stored separately, and nothing here ties one value to the other.
         */
        private String readyOtherCount;

        public String getReadyOtherCount() {
            return readyOtherCount;
        }

        public void setReadyOtherCount(String readyOtherCount) {
            this.readyOtherCount = readyOtherCount;
        }

        /**
         * The job counts follow the same plain and Other pairing as the order counts, for example
         * jobTodoNum beside jobOtherTodoNum.
         */
        private String jobTimeoutNum;

        public String getJobTimeoutNum() {
            return jobTimeoutNum;
        }

        public void setJobTimeoutNum(String jobTimeoutNum) {
            this.jobTimeoutNum = jobTimeoutNum;
        }

        private String jobOtherTodoNum;

        public String getJobOtherTodoNum() {
            return jobOtherTodoNum;
        }

        public void setJobOtherTodoNum(String jobOtherTodoNum) {
            this.jobOtherTodoNum = jobOtherTodoNum;
        }

        private String jobAuditOwnerNum;

        public String getJobAuditOwnerNum() {
            return jobAuditOwnerNum;
        }

        public void setJobAuditOwnerNum(String jobAuditOwnerNum) {
            this.jobAuditOwnerNum = jobAuditOwnerNum;
        }

        private String jobOtherTimeoutNum;

        public String getJobOtherTimeoutNum() {
            return jobOtherTimeoutNum;
        }

        public void setJobOtherTimeoutNum(String jobOtherTimeoutNum) {
            this.jobOtherTimeoutNum = jobOtherTimeoutNum;
        }

        private String jobTodoNum;

        public String getJobTodoNum() {
            return jobTodoNum;
        }

        public void setJobTodoNum(String jobTodoNum) {
            this.jobTodoNum = jobTodoNum;
        }

        private String overOtherCount;

        public String getOverOtherCount() {
            return overOtherCount;
        }

        public void setOverOtherCount(String overOtherCount) {
            this.overOtherCount = overOtherCount;
        }

        private String jobOtherFinishedNum;

        public String getJobOtherFinishedNum() {
            return jobOtherFinishedNum;
        }

        public void setJobOtherFinishedNum(String jobOtherFinishedNum) {
            this.jobOtherFinishedNum = jobOtherFinishedNum;
        }

        private String readyCount;

        public String getReadyCount() {
            return readyCount;
        }

        public void setReadyCount(String readyCount) {
            this.readyCount = readyCount;
        }

        private String doCount;

        public String getDoCount() {
            return doCount;
        }

        public void setDoCount(String doCount) {
            this.doCount = doCount;
        }

        /**
         * againCount is "2" in the sample; like the rest, it arrives as text and is returned
         * unchanged.
         */
        private String againCount;

        public String getAgainCount() {
            return againCount;
        }

        public void setAgainCount(String againCount) {
            this.againCount = againCount;
        }

        private String doOtherCount;

        public String getDoOtherCount() {
            return doOtherCount;
        }

        public void setDoOtherCount(String doOtherCount) {
            this.doOtherCount = doOtherCount;
        }

    }
}
