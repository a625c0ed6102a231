/*
 * Paged warehouse list response with the same shape as the supplier list: a static ResultBean
 * holding isLastPage and a list of static ChooseWareHouseListItemBean rows of seven Strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * 选择仓库列表
 */

public class ChooseWareHouseListResponseBean extends MvpDataResponse {


    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Package-private field defaulting to false, read by isLastPage and written by
         * setLastPage.
         */
        boolean isLastPage;
        /**
         * Null until set, so callers check it before reading rows.
         */
        private List<ChooseWareHouseListItemBean> list;

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public List<ChooseWareHouseListItemBean> getList() {
            return list;
        }

        public void setList(List<ChooseWareHouseListItemBean> list) {
            this.list = list;
        }
    }

    /**
     * Plain holder: each getter returns its field unchanged, null included, and the setters accept
     * any value.
     */
    public static class ChooseWareHouseListItemBean {
        private String stocksId;

        private String stocksName;

        private String stocksAddrees;

        private String stocksAdmin;

        private String stocksPhone;

        private String makeMan;

        private String ckMemo;

        public String getStocksId() {
            return stocksId;
        }

        public void setStocksId(String stocksId) {
            this.stocksId = stocksId;
        }

        public String getStocksName() {
            return stocksName;
        }

        public void setStocksName(String stocksName) {
            this.stocksName = stocksName;
        }

        public String getStocksAddrees() {
            return stocksAddrees;
        }

        public void setStocksAddrees(String stocksAddrees) {
            this.stocksAddrees = stocksAddrees;
        }

        public String getStocksAdmin() {
            return stocksAdmin;
        }

        public void setStocksAdmin(String stocksAdmin) {
            this.stocksAdmin = stocksAdmin;
        }

        public String getStocksPhone() {
            return stocksPhone;
        }

        public void setStocksPhone(String stocksPhone) {
            this.stocksPhone = stocksPhone;
        }

        public String getMakeMan() {
            return makeMan;
        }

        public void setMakeMan(String makeMan) {
            this.makeMan = makeMan;
        }

        public String getCkMemo() {
            return ckMemo;
        }

        public void setCkMemo(String ckMemo) {
            this.ckMemo = ckMemo;
        }
    }
}
