/*
 * Describes one goods line on a warehouse exit ticket as a flat set of text fields: goods
 * identity, category and brand, prices, stock and quantity figures, expiry and note fields. It
 * holds values only, and no method checks, converts or compares them, so any rule between the
 * quantity fields lives in the caller. Unlike the entry line bean, it has no ticket number,
 * supplier or tenant field.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * @FileName: WareHouseExitShopItemBean
 * @Description:  出库单商品条目的bean
 */


public class WareHouseExitShopItemBean {

    /**
     * Every field is a String, including counts and prices, so each must be parsed before use and
     * may be null, empty or not a number.
     */
    private String createTime;
    private String goodsId;
    private String goodsBarcode;
    private String brandId;
    private String cateId;
    private String goodsName;
    private String ckMemo;
    private String makeMan;
    private String useNote;
    /**
     * outNum, outNums and outstockNum are three separate fields with similar names and no link
     * between them in this class, so setting one leaves the others unchanged.
     */
    private String outNum;
    private String outNums;
    /**
     * This value is only stored. Nothing here compares outstockNum or outNum with it or with
     * storeNum, so a quantity above it is accepted as given.
     */
    private String ckMaxNum; // 可以出库的最大数量
    private String safeStock;
    private String targetType;
    /**
     * unitPrice and goodsPrice are separate fields, and neither is derived from the other here.
     */
    private String unitPrice;
    private String goodsPrice;
    private String cateName;
    /**
     * isExp and expiraTime are not tied together in this class; a caller decides how to read one
     * given the other.
     */
    private String isExp;
    private String expiraTime;
    private String goodsPriceType;
    /**
     * Kept as text like the rest, and no stock is added or taken off here when an exit quantity is
     * set.
     */
    private String storeNum; // 所存数量
    /**
     * pricePrecision is held next to the prices but is not applied to them here.
     */
    private String pricePrecision;
    private String stocksId;
    private String goodsNorms;
    private String outstockNum; // 出库的数量
    /**
     * conversionRatio and unitSlave are only stored, and no unit conversion of the quantity fields
     * happens in this class.
     */
    private String conversionRatio;
    private String unitSlave;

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

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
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

    public String getStocksId() {
        return stocksId;
    }

    public void setStocksId(String stocksId) {
        this.stocksId = stocksId;
    }

    public String getOutstockNum() {
        return outstockNum;
    }

    /**
     * Accepts any text, including null or a value above ckMaxNum, since no check happens on set.
     */
    public void setOutstockNum(String outstockNum) {
        this.outstockNum = outstockNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getOutNum() {
        return outNum;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public String getOutNums() {
        return outNums;
    }

    public void setOutNums(String outNums) {
        this.outNums = outNums;
    }

    public String getCkMaxNum() {
        return ckMaxNum;
    }

    public void setCkMaxNum(String ckMaxNum) {
        this.ckMaxNum = ckMaxNum;
    }

    public String getUseNote() {
        return useNote;
    }

    public void setUseNote(String useNote) {
        this.useNote = useNote;
    }
}
