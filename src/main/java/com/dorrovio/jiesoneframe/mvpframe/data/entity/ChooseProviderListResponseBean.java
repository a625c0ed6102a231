/*
 * Paged supplier list response. ResultBean carries an isLastPage flag and a list of
 * ChooseProviderListListItemBean rows, each holding eight String fields. Both nested classes are
 * static, so they can be built without an enclosing instance.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * 选择供应商列表
 */

public class ChooseProviderListResponseBean extends MvpDataResponse {


    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Package-private rather than private; defaults to false, so a result without the flag
         * reads as not the last page.
         */
        boolean isLastPage;
        /**
         * Null until set, so an unset list differs from an empty page.
         */
        private List<ChooseProviderListListItemBean> list;

        /**
         * The getter keeps the is prefix while the setter drops it: isLastPage reads and
         * setLastPage writes the same field.
         */
        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public List<ChooseProviderListListItemBean> getList() {
            return list;
        }

        public void setList(List<ChooseProviderListListItemBean> list) {
            this.list = list;
        }
    }

    /**
     * Every field is a String that its getter returns as stored, null included; the setters check
     * nothing.
     */
    public static class ChooseProviderListListItemBean {


        private String supplierNo;

        private String supplierName;

        private String supplierPos;

        private String supplierAdress;

        private String supplierPhone;

        private String ckMemo;

        private String makeMan;

        private String employeeName;

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSupplierPos() {
            return supplierPos;
        }

        public void setSupplierPos(String supplierPos) {
            this.supplierPos = supplierPos;
        }

        public String getSupplierAdress() {
            return supplierAdress;
        }

        public void setSupplierAdress(String supplierAdress) {
            this.supplierAdress = supplierAdress;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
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

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }
}
