/*
 * Holds one answer of invoices: a total count plus the rows of the current list, each row keeping
 * its amount as text and its PDF link as a plain string.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class InvoiceListBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Defaults to 0 when the answer omits it, so a zero count can't tell an empty result from
         * a missing field.
         */
        private int totalCount;
        private List<InvoiceListItemBean> list;
        public int getTotalCount() { return totalCount; }
        public List<InvoiceListItemBean> getList() { return list; }
    }

    public static class InvoiceListItemBean {
        private String sellerName;
        private String sourceSn;
        private String createTime;
        private String amountHasTax;
        private String invoiceTypeCodeName;
        private String pdfUrl;
        public String getSellerName() { return sellerName; }
        public String getSourceSn() { return sourceSn; }
        public String getCreateTime() { return createTime; }
        public String getAmountHasTax() { return amountHasTax; }
        public String getInvoiceTypeCodeName() { return invoiceTypeCodeName; }
        public String getPdfUrl() { return pdfUrl; }
    }
}
