/*
 * Wraps result as a plain list of stocktaking plan entries. The list and every entry field have
 * setters, so the response can be built or changed locally. Each entry names its bill and plan,
 * holds its progress text, the ids of the bill, creator and tenant, its time window, and two int
 * counts.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The employee's stocktaking plans (fixedPdService/getPdplanList).
 */
public class GetAssetDataPlanListBean extends MvpDataResponse {

    /**
     * Null until assigned, so callers must check before iterating.
     */
    private List<AssetPlanTableItemBean> result;

    public List<AssetPlanTableItemBean> getResult() {
        return result;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getResult.
     */
    public void setResult(List<AssetPlanTableItemBean> result) {
        this.result = result;
    }

    public static class AssetPlanTableItemBean {

        private String billName;
        private String pdName;
        /**
         * pdProceed is a String, unlike the two int counts further down.
         */
        private String pdProceed;
        private String resBillId;
        private String createTime;
        private String createId;
        private String tenantId;
        private String startTime;
        private String endTime;
        /**
         * Both counts are ints that default to 0 when never set, so dividing one by the other must
         * guard against a zero divisor. Integer division also truncates: 3 / 4 gives 0 unless one
         * side is widened first.
         */
        private int totalNum;
        private int pdNum;

        public String getBillName() {
            return billName;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public String getPdName() {
            return pdName;
        }

        public void setPdName(String pdName) {
            this.pdName = pdName;
        }

        public String getPdProceed() {
            return pdProceed;
        }

        public void setPdProceed(String pdProceed) {
            this.pdProceed = pdProceed;
        }

        public String getResBillId() {
            return resBillId;
        }

        public void setResBillId(String resBillId) {
            this.resBillId = resBillId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getPdNum() {
            return pdNum;
        }

        public void setPdNum(int pdNum) {
            this.pdNum = pdNum;
        }
    }
}
