/*
 * Plain data holder for one asset row; every column is a String except the Long key. The DAO
 * builds it with the all-arguments constructor when reading rows, refills an existing object
 * through the setters and reads it back through the getters when binding insert and update
 * statements. No field is validated, so any value, including null, passes straight to the
 * database.
 */
package com.dorrovio.employeemanager.greendao;

/**
 * One row of ASSET_DATA_DETAIL_TABLE_BEAN: a downloaded asset, one row per uuid. Key maps to the
 * _id column and stays null until insert.
 */
public class AssetDataDetailTableBean {
    /**
     * Null means the row has not been saved yet; the DAO sets it from the row id after insert.
     */
    private Long key;
    /**
     * Unique in the table, so this value identifies the asset across repeated downloads.
     */
    private String uuid;
    private String actionstatus;
    private String brand;
    /**
     * Stored as text, not as a number, so the database does no numeric conversion or rounding on
     * it.
     */
    private String buyPrice;
    private String category;
    private String loc;
    private String name;
    private String partName;
    private String status;
    private String supplierName;
    private String usedName;
    /**
     * Kept as text exactly as received; no date parsing happens here.
     */
    private String wboutDate;

    /**
     * Parameter order follows the column order that AssetDataDetailTableBeanDao.readEntity passes
     * in.
     */
    public AssetDataDetailTableBean(Long key, String uuid, String actionstatus, String brand, String buyPrice, String category, String loc, String name, String partName, String status, String supplierName, String usedName, String wboutDate) {
        this.key = key;
        this.uuid = uuid;
        this.actionstatus = actionstatus;
        this.brand = brand;
        this.buyPrice = buyPrice;
        this.category = category;
        this.loc = loc;
        this.name = name;
        this.partName = partName;
        this.status = status;
        this.supplierName = supplierName;
        this.usedName = usedName;
        this.wboutDate = wboutDate;
    }

    /**
     * Used to build a new row field by field before insert, with the key left null.
     */
    public AssetDataDetailTableBean() {
    }

    public Long getKey() {
        return key;
    }

    /**
     * Set by the DAO after insert; changing it points later updates and deletes at a different
     * row.
     */
    public void setKey(Long key) {
        this.key = key;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getActionstatus() {
        return actionstatus;
    }

    public void setActionstatus(String actionstatus) {
        this.actionstatus = actionstatus;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getUsedName() {
        return usedName;
    }

    public void setUsedName(String usedName) {
        this.usedName = usedName;
    }

    public String getWboutDate() {
        return wboutDate;
    }

    public void setWboutDate(String wboutDate) {
        this.wboutDate = wboutDate;
    }
}
