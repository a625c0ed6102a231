/*
 * Describes one goods line on a warehouse entry ticket as a flat set of text fields covering the
 * goods, its category and brand, prices, quantity, expiry, stock location, supplier and ticket
 * number. It only stores and returns values, and no method checks, converts or relates one field
 * to another.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * @FileName: WareHouseEntryShopItemBean
 * @Description:  入库单商品条目的bean
 */


public class WareHouseEntryShopItemBean {

    /**
     * Every field is a String, times and numbers included, so a value arrives and leaves exactly
     * as text. Code that does arithmetic must parse it and handle null, empty or malformed values
     * itself.
     */
    private String createTime;
    private String goodsId;
    private String goodsBarcode;
    private String brandId;
    private String cateId;
    private String goodsName;
    private String ckMemo;
    private String makeMan;
    private String tenantId;
    private String safeStock;
    private String targetType;
    private String tickAduit;
    /**
     * goodsPrice, totalPrice and instockNum are independent strings. Nothing here derives
     * totalPrice from goodsPrice and instockNum, so a caller that edits one must update the others
     * itself if they are meant to agree.
     */
    private String goodsPrice;
    private String cateName;
    /**
     * isExp and expiraTime are separate fields with no link in this class, so whatever rule ties
     * them is kept by the callers.
     */
    private String isExp;
    private String expiraTime;
    private String totalPrice;
    /**
     * The accessors for this field are named getuId and setuId, which under JavaBeans naming map
     * to the property uId. Renaming them to getUId would change the property name to UId, because
     * two leading capitals are kept as they are.
     */
    private String uId;
    private String goodsPriceType;
    private String instockNum;
    /**
     * This field has the same name as the ticket-number field in WareHouseEntryListItemBean. The
     * class holds no reference to a ticket object, so matching a line to its ticket goes through
     * this string.
     */
    private String tickNo;
    private String unitSlave;
    /**
     * pricePrecision is kept as text beside goodsPrice but is never applied here, so no rounding
     * or formatting of the price happens in this class.
     */
    private String pricePrecision;
    private String stocksId;
    private String goodsNorms;
    private String supplierName;
    private String stocksName;
    /**
     * delFlag is only stored; nothing here filters or hides a line based on it.
     */
    private String delFlag;
    /**
     * conversionRatio and unitSlave are stored as given, and no unit conversion happens in this
     * class.
     */
    private String conversionRatio;
    private String supplierId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBarcode() {
        return goodsBarcode;
    }

    public void setGoodsBarcode(String goodsBarcode) {
        this.goodsBarcode = goodsBarcode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getIsExp() {
        return isExp;
    }

    public void setIsExp(String isExp) {
        this.isExp = isExp;
    }

    public String getExpiraTime() {
        return expiraTime;
    }

    public void setExpiraTime(String expiraTime) {
        this.expiraTime = expiraTime;
    }

    public String getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(String pricePrecision) {
        this.pricePrecision = pricePrecision;
    }

    public String getGoodsNorms() {
        return goodsNorms;
    }

    public void setGoodsNorms(String goodsNorms) {
        this.goodsNorms = goodsNorms;
    }

    public String getUnitSlave() {
        return unitSlave;
    }

    public void setUnitSlave(String unitSlave) {
        this.unitSlave = unitSlave;
    }

    public String getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(String goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCkMemo() {
        return ckMemo;
    }

    public void setCkMemo(String ckMemo) {
        this.ckMemo = ckMemo;
    }

    public String getMakeMan() {
        return makeMan;
    }

    public void setMakeMan(String makeMan) {
        this.makeMan = makeMan;
    }

    public String getSafeStock() {
        return safeStock;
    }

    public void setSafeStock(String safeStock) {
        this.safeStock = safeStock;
    }

    public String getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(String conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTickNo() {
        return tickNo;
    }

    public void setTickNo(String tickNo) {
        this.tickNo = tickNo;
    }

    public String getStocksId() {
        return stocksId;
    }

    public void setStocksId(String stocksId) {
        this.stocksId = stocksId;
    }

    /**
     * The lower-case u after get matches the field name, as described in the note on the field.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getInstockNum() {
        return instockNum;
    }

    public void setInstockNum(String instockNum) {
        this.instockNum = instockNum;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTickAduit() {
        return tickAduit;
    }

    public void setTickAduit(String tickAduit) {
        this.tickAduit = tickAduit;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getStocksName() {
        return stocksName;
    }

    public void setStocksName(String stocksName) {
        this.stocksName = stocksName;
    }
}
