/*
 * Plain Serializable data: Gson fills it by exact field name, and the setters let code build one
 * field by field. It declares no serialVersionUID, so Java derives one from the class shape, and
 * that value changes whenever the fields do.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

/**
 * One asset as the server sends it and as the local store hands it to the lists; travels to
 * ConfirmAssetInfoActivity as an intent extra.
 */
public class AssetDataDetailtemBean implements Serializable {

    /**
     * Every field is text and is null when the answer lacks it.
     */
    private String uuid;
    /**
     * Separate from status; the JSON keys must match these spellings, actionstatus and wboutDate
     * included.
     */
    private String actionstatus;
    private String brand;
    /**
     * Kept as text; a numeric price in the JSON is read as its digits.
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
     * A date as text; nothing here parses it.
     */
    private String wboutDate;

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters replace a field and do no checks.
     */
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
