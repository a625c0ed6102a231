/*
 * Holds the invoice heading for one source inside the base response. It covers buyer title, tax
 * number, bank details and contacts, the source's id, number and name, and flags for whether and
 * how an invoice is issued. InvoiceTitleItemBean is static and Serializable, so it can be created
 * on its own and written out with standard Java serialization. Nothing is checked or converted.
 * The sample shows most text fields arriving empty, so callers treat an empty string and null
 * alike before showing or sending them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

public class InvoiceTitleBean extends MvpDataResponse {

    /**
     * Null until set; the whole heading lives in this one item.
     */
    private InvoiceTitleItemBean result;

    public InvoiceTitleItemBean getResult() {
        return result;
    }

    public void setResult(InvoiceTitleItemBean result) {
        this.result = result;
    }

    /**
     * Serializable covers only this item, not the outer response. Every field it holds is a String
     * or an int, so the item serializes without further work.
     */
    public static class InvoiceTitleItemBean implements Serializable {
            /**
             * isInvoice : 1
             * buyerTaxpayerNum :
             * sourceId :
             * sourceSn :
             * sourceName :
             * ownerName :
             * invoiceTypeCode : 0
             */

            private String buyerTitle;      //发票抬头
            private String buyerBankAccount;    //开户银行账户
            private String buyerEmail;      //邮寄地址
            private String buyerAddress;    //第一联地址
            private String buyerPhone;      //第一联电话
            /**
             * sourceSn, sourceId and sourceName identify the record the invoice belongs to; they
             * are plain text, and no format is checked here.
             */
            private String sourceSn;
            private String buyerBankName;   //开户银行名称
            private String buyerTaxpayerNum;    //纳税人识别号
            private String sourceId;
            /**
             * Held as an int, so a missing value reads as 0, which the comment lists as personal.
             */
            private int titleType;          //发票类型(0-个人,1-公司)
            private String takerPhone;      //收票人电话

            /**
             * Text, not a number: the sample gives "0", so compare with
             * "0".equals(getInvoiceTypeCode()) rather than by numeric value.
             */
            private String invoiceTypeCode;
            private String typeId;//0-设备|1-房间|2-出库单|4-房间对接|5-车位对接
            /**
             * An int where the sample gives 1; an absent value reads as 0.
             */
            private int isInvoice;//是否可以开票

            public String getBuyerTaxpayerNum() {
                return buyerTaxpayerNum;
            }

            public void setBuyerTaxpayerNum(String buyerTaxpayerNum) {
                this.buyerTaxpayerNum = buyerTaxpayerNum;
            }

            public String getInvoiceTypeCode() {
                return invoiceTypeCode;
            }

            public void setInvoiceTypeCode(String invoiceTypeCode) {
                this.invoiceTypeCode = invoiceTypeCode;
            }

            /**
             * Returns the code as sent, so compare it as text, for example "1".equals(getTypeId())
             * for the room case listed on the field.
             */
            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            private String sourceName;
            private String ownerName;

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceSn() {
                return sourceSn;
            }

            public void setSourceSn(String sourceSn) {
                this.sourceSn = sourceSn;
            }

            public int getTitleType() {
                return titleType;
            }

            public void setTitleType(int titleType) {
                this.titleType = titleType;
            }

            public String getBuyerTitle() {
                return buyerTitle;
            }

            public void setBuyerTitle(String buyerTitle) {
                this.buyerTitle = buyerTitle;
            }

            public int getIsInvoice() {
                return isInvoice;
            }

            public void setIsInvoice(int isInvoice) {
                this.isInvoice = isInvoice;
            }

            public String getBuyerBankAccount() {
                return buyerBankAccount;
            }

            public void setBuyerBankAccount(String buyerBankAccount) {
                this.buyerBankAccount = buyerBankAccount;
            }

            public String getBuyerEmail() {
                return buyerEmail;
            }

            public void setBuyerEmail(String buyerEmail) {
                this.buyerEmail = buyerEmail;
            }

            public String getTakerPhone() {
                return takerPhone;
            }

            public void setTakerPhone(String takerPhone) {
                this.takerPhone = takerPhone;
            }

            public String getBuyerAddress() {
                return buyerAddress;
            }

            public void setBuyerAddress(String buyerAddress) {
                this.buyerAddress = buyerAddress;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }

            public String getBuyerBankName() {
                return buyerBankName;
            }

            public void setBuyerBankName(String buyerBankName) {
                this.buyerBankName = buyerBankName;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }
    }
}
