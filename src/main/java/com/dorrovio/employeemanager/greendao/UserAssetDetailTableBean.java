/*
 * Plain data holder for one row of USER_ASSET_DETAIL_TABLE_BEAN, read and written by
 * UserAssetDetailTableBeanDao through the constructor, getters and setters. All five fields are
 * nullable objects, and none of them is validated.
 */
package com.dorrovio.employeemanager.greendao;

public class UserAssetDetailTableBean {
    /**
     * Row id stored in _id. It stays null until the row is stored, and then the DAO's
     * updateKeyAfterInsert sets it.
     */
    private Long Key;
    private String uuid;
    private String empid;
    private String status;
    private String resbillid;

    public UserAssetDetailTableBean(Long Key, String uuid, String empid, String status,
            String resbillid) {
        this.Key = Key;
        this.uuid = uuid;
        this.empid = empid;
        this.status = status;
        this.resbillid = resbillid;
    }

    public UserAssetDetailTableBean() {
    }

    public Long getKey() {
        return Key;
    }

    public void setKey(Long Key) {
        this.Key = Key;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResbillid() {
        return resbillid;
    }

    public void setResbillid(String resbillid) {
        this.resbillid = resbillid;
    }

}
