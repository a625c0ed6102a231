/*
 * Holds one page of fee rows. The response's result carries paging values (pageSize, startPage,
 * isLastPage), a showTitle string and a list of ListBean rows. Each row describes one billed item
 * with customer, item type, date range, number readings, money amounts and bill identifiers, all
 * as Strings, plus an isCheck flag. The paging fields only record what the response states;
 * nothing here requests further pages or combines one page's list with another.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class RoomFeeListBean extends MvpDataResponse implements Serializable {

    /**
     * Null until set. It holds the single page that the response describes.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * The primitive paging fields default to 0 and false. A response that leaves them unset
         * therefore reads as page size 0, start page 0 and not the last page.
         */
        private int pageSize;
        private int startPage;
        /**
         * The field is named isLastPage, but its accessors isLastPage/setLastPage give the
         * property name lastPage. Code that maps by field name sees isLastPage, and code that maps
         * by accessor sees lastPage.
         */
        private boolean isLastPage;
        /**
         * Null when absent, which is not the same as an empty list. getList returns the stored
         * list itself, not a copy, so additions or removals by a caller change this object.
         */
        private List<ListBean> list;
        private String showTitle;

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public int getStartPage() {
            return startPage;
        }

        public void setStartPage(int startPage) {
            this.startPage = startPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * One row of the page. Serializable is needed here too, because a serialized ResultBean
         * must serialize each list element. Every money, date and number value is a String stored
         * as given. Nothing here checks that receivableMoney, discountMoney and actualMoney relate
         * to each other, or that startDate comes before endDate.
         */
        public static class ListBean implements Serializable {

            private String actualMoney;
            private String customerPrestoreId;
            private String customerName;
            private String sourceSn;
            private String discountMoney;
            private String receivableMoney;
            private String itemType;
            /**
             * lastNumber and currentNumber are kept as text. Any difference between them has to be
             * worked out by a caller after parsing both.
             */
            private String lastNumber;
            private String itemTypeName;
            private String startDate;
            private String comName;
            private String endDate;
            private String currentNumber;

            private String subjectId;
            private String billingCycleMonth;
            private String billingCycle;
            private String billId;
            /**
             * Defaults to false until setCheck is called. It has the same naming split as
             * isLastPage: the field is isCheck, while the accessors isCheck/setCheck give the
             * property name check.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getSourceSn() {
                return sourceSn;
            }

            public void setSourceSn(String sourceSn) {
                this.sourceSn = sourceSn;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getCustomerPrestoreId() {
                return customerPrestoreId;
            }

            public void setCustomerPrestoreId(String customerPrestoreId) {
                this.customerPrestoreId = customerPrestoreId;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(String discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getReceivableMoney() {
                return receivableMoney;
            }

            public void setReceivableMoney(String receivableMoney) {
                this.receivableMoney = receivableMoney;
            }

            public String getBillingCycleMonth() {
                return billingCycleMonth;
            }

            public void setBillingCycleMonth(String billingCycleMonth) {
                this.billingCycleMonth = billingCycleMonth;
            }

            public String getBillingCycle() {
                return billingCycle;
            }

            public void setBillingCycle(String billingCycle) {
                this.billingCycle = billingCycle;
            }

            public String getBillId() {
                return billId;
            }

            public void setBillId(String billId) {
                this.billId = billId;
            }

            public String getItemTypeName() {
                return itemTypeName;
            }

            public void setItemTypeName(String itemTypeName) {
                this.itemTypeName = itemTypeName;
            }

            public String getComName() {
                return comName;
            }

            public void setComName(String comName) {
                this.comName = comName;
            }

            public String getCurrentNumber() {
                return currentNumber;
            }

            public void setCurrentNumber(String currentNumber) {
                this.currentNumber = currentNumber;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getLastNumber() {
                return lastNumber;
            }

            public void setLastNumber(String lastNumber) {
                this.lastNumber = lastNumber;
            }

            public String getActualMoney() {
                return actualMoney;
            }

            public void setActualMoney(String actualMoney) {
                this.actualMoney = actualMoney;
            }
        }
    }
}
