/*
 * Wraps a ResultBean with a totalCount and a list of SearchInvoiceAssetItemBean, each naming a
 * source by id, sn and name, with its typeId and buyer title.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

public class SearchInvoiceAssetBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Reported apart from list, so it is not computed from the list's size; it reads 0 when
         * absent.
         */
        private int totalCount;
        private List<SearchInvoiceAssetItemBean> list;
        public int getTotalCount() { return totalCount; }
        public List<SearchInvoiceAssetItemBean> getList() { return list; }
    }

    /** Handed to the invoice list in an Intent. */
    public static class SearchInvoiceAssetItemBean implements Serializable {
        private String typeId;
        private String sourceId;
        private String sourceSn;
        private String sourceName;
        private String buyerTitle;
        public String getTypeId() { return typeId; }
        public String getSourceId() { return sourceId; }
        public String getSourceSn() { return sourceSn; }
        public String getSourceName() { return sourceName; }
        public String getBuyerTitle() { return buyerTitle; }
    }
}
