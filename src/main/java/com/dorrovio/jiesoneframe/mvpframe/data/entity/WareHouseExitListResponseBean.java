/*
 * Holds one page of warehouse exit records in a response: the outer bean wraps a ResultBean that
 * pairs a last-page flag with a list of item beans. Its layout and field set match the entry list
 * response field for field. The types are distinct, however, so code written for one cannot take
 * the other.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: WareHouseExitListResponseBean
 */

public class WareHouseExitListResponseBean extends MvpDataResponse {

    /**
     * Null until set. Nothing here creates an empty ResultBean, so a reader must check it before
     * asking for the list.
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
         * This field is left package-private. The boolean accessors isLastPage and setLastPage
         * give the JavaBeans property name lastPage, not isLastPage. It is false unless set.
         */
        boolean isLastPage;
        /**
         * The list is kept by reference and may be null; setList and getList neither copy nor wrap
         * it.
         */
        private List<WareHouseExitListItemBean> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public List<WareHouseExitListItemBean> getList() {
            return list;
        }

        public void setList(List<WareHouseExitListItemBean> list) {
            this.list = list;
        }


    }

    /**
     * Static nested and Serializable, so one exit record can be built and handed on alone.
     * ResultBean itself does not implement Serializable.
     */
    public static class WareHouseExitListItemBean implements Serializable {

        /**
         * All fields are Strings, so times such as opertTime stay as text and need parsing, with
         * null and bad input handled by the caller.
         */
        private String allAccount;
        private String opertPerson;
        private String stocksId;
        private String opertTime;
        private String supplierId;
        private String stocksName;
        private String sourceType;
        private String supplierName;
        private String useMan;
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

        public String getUseMan() {
            return useMan;
        }

        public void setUseMan(String useMan) {
            this.useMan = useMan;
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

        public String getManName() {
            return manName;
        }

        public void setManName(String manName) {
            this.manName = manName;
        }
    }


}
