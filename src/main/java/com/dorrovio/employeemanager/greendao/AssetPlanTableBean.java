/*
 * Plain data holder for one row of the ASSET_PLAN_TABLE_BEAN table. AssetPlanTableBeanDao fills
 * its twelve fields from cursor columns, either through the full constructor or through the
 * setters. It reads them back through the getters when binding insert and update statements. The
 * class has no logic and no validation, so every rule on its values comes from the table schema in
 * the DAO.
 */
package com.dorrovio.employeemanager.greendao;

public class AssetPlanTableBean {
    /**
     * Row id kept in the _id column. It is null until the row is stored, and the DAO's hasKey
     * reports false while it is null. After an insert, updateKeyAfterInsert fills it with the new
     * row id.
     */
    private Long key;
    /**
     * This field is a primitive, so it cannot be null; it maps to a NOT NULL column, and an unset
     * value is stored as 0. The same holds for totalNum.
     */
    private int pdNum;
    private String billName;
    private String pdProceed;
    /**
     * Stored in a UNIQUE column, so a second row with the same non-null value is rejected by the
     * database. Written through insertOrReplace, it replaces the older row instead.
     */
    private String resBillId;
    private String createTime;
    private int totalNum;
    private String createId;
    private String tenantId;
    private String startTime;
    private String endTime;
    private String pdName;

    /**
     * Parameter order matches the column order 0 to 11 in which readEntity passes values.
     * Reordering the parameters would silently swap String fields of the same type.
     */
    public AssetPlanTableBean(Long key, int pdNum, String billName, String pdProceed,
            String resBillId, String createTime, int totalNum, String createId,
            String tenantId, String startTime, String endTime, String pdName) {
        this.key = key;
        this.pdNum = pdNum;
        this.billName = billName;
        this.pdProceed = pdProceed;
        this.resBillId = resBillId;
        this.createTime = createTime;
        this.totalNum = totalNum;
        this.createId = createId;
        this.tenantId = tenantId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pdName = pdName;
    }

    /**
     * Leaves key and every String null and both ints 0, ready for the setters or for
     * readEntity(cursor, entity, offset).
     */
    public AssetPlanTableBean() {
    }

    public Long getKey() {
        return key;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public int getPdNum() {
        return pdNum;
    }

    public void setPdNum(int pdNum) {
        this.pdNum = pdNum;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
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

    public String getPdName() {
        return pdName;
    }

    public void setPdName(String pdName) {
        this.pdName = pdName;
    }


}
