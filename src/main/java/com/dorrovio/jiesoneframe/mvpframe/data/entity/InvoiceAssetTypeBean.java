/*
 * Wraps the invoice asset types as id and name pairs; result stays null when the answer has no
 * list, so callers check it before iterating.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class InvoiceAssetTypeBean extends MvpDataResponse {
    private List<InvoiceAssetTypeItemBean> result;
    public List<InvoiceAssetTypeItemBean> getResult() { return result; }

    public static class InvoiceAssetTypeItemBean {
        private String typeId;
        private String typeName;
        public String getTypeId() { return typeId; }
        public String getTypeName() { return typeName; }
    }
}
