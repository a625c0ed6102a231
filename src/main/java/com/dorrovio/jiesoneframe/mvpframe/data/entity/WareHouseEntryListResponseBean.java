/*
 * Holds one page of warehouse entry records as returned in a response: the outer bean carries a
 * ResultBean, which pairs a last-page flag with a list of item beans, one per ticket. The classes
 * only store and return values, and none of them validates, copies or computes anything, so any
 * list passed in is the same list handed back.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: WareHouseEntryListResponseBean
 * @Description:仓库入库列表bean
 */

public class WareHouseEntryListResponseBean extends MvpDataResponse {

    /**
     * Null until set, and nothing here supplies a default, so a caller reading
     * getResult().getList() must check both the result and the list for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * This field is package-private rather than private and is read through
         * isLastPage/setLastPage, so the JavaBeans property name is lastPage while the field name
         * is isLastPage. A mapper that works by fields and one that works by accessors therefore
         * see different names. It defaults to false when never set.
         */
        boolean isLastPage;
        /**
         * Stored by reference: setList keeps the caller's list and getList returns that same list,
         * so a change made by either side is seen by the other.
         */
        private List<WareHouseEntryListItemBean> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public List<WareHouseEntryListItemBean> getList() {
            return list;
        }

        public void setList(List<WareHouseEntryListItemBean> list) {
            this.list = list;
        }


    }

    /**
     * Static nested and Serializable, so a single record can be created and passed on without an
     * outer instance. Every field is a String, including the ones that hold times, so callers
     * parse them and must allow for null or malformed text.
     */
    public static class WareHouseEntryListItemBean implements Serializable {

        private String allAccount;
        private String opertPerson;
        private String stocksId;
        private String opertTime;
        private String supplierId;
        private String stocksName;
        private String sourceType;
        private String useMan;
        private String supplierName;
        private String useOrg;
        private String orgName;
        private String manName;

        private String tickNo; // 出入库单的单号

        public String getTickNo() {
            return tickNo;
        }

        public void setTickNo(String tickNo) {
            this.tickNo = tickNo;
        }

        public String getAllAccount() {
            return allAccount;
        }

        public void setAllAccount(String allAccount) {
            this.allAccount = allAccount;
        }

        public String getOpertPerson() {
            return opertPerson;
        }

        public void setOpertPerson(String opertPerson) {
            this.opertPerson = opertPerson;
        }

        public String getStocksId() {
            return stocksId;
        }

        public void setStocksId(String stocksId) {
            this.stocksId = stocksId;
        }

        public String getOpertTime() {
            return opertTime;
        }

        public void setOpertTime(String opertTime) {
            this.opertTime = opertTime;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getStocksName() {
            return stocksName;
        }

        public void setStocksName(String stocksName) {
            this.stocksName = stocksName;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getUseOrg() {
            return useOrg;
        }

        public void setUseOrg(String useOrg) {
            this.useOrg = useOrg;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUseMan() {
            return useMan;
        }

        public void setUseMan(String useMan) {
            this.useMan = useMan;
        }

        public String getManName() {
            return manName;
        }

        public void setManName(String manName) {
            this.manName = manName;
        }
    }


}
