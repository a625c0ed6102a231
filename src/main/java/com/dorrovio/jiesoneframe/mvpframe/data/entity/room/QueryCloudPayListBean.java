/*
 * Carries one page of a paged list reply: ResultBean holds the paging fields startPage, pageSize
 * and isLastPage next to a list of ListBean rows. ListBean is a flat record of String fields from
 * two groups: one describes a bill and its amounts, as in the sample, and the other holds number
 * and payee fields the sample does not show. All money values are text, so a caller parses them
 * before doing sums. The primitive paging fields read 0 or false when the reply omits them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class QueryCloudPayListBean extends MvpDataResponse implements Serializable {

    /**
     * Null until set, so getResult().getList() needs two null checks.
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
         * An int that reads 0 when absent; nothing in this class relates it to pageSize or to the
         * list length.
         */
        private int startPage;

        public int getStartPage() {
            return startPage;
        }

        public void setStartPage(int startPage) {
            this.startPage = startPage;
        }

        /**
         * list : [{"itemType":"3d51f27929b842c5aed799f47c6ea0cf","actualMoney":36.63,"subjectId":"265a59f644264c8da3d7869e2c7342d8","receivableMoney":36.63,"discountMoney":0,"startDate":"2017-08-09 00:00:00","tradeName":"预收费","billId":"4eaa2b3e4c9611e796ee525400dc7885","endDate":"2017-11-08 00:00:00","operateTime":"2017-08-29 02:35:20.0","prestoreMoney":"","prestoreSubject":"","isUsePrestore":0,"itemTypeName":"物业费"},{"itemType":"3d51f27929b842c5aed799f47c6ea0cf","actualMoney":489.18,"subjectId":"265a59f644264c8da3d7869e2c7342d8","receivableMoney":489.18,"discountMoney":0,"startDate":"2017-08-09 00:00:00","tradeName":"预收费","billId":"9539e63f258f11e7a3655254000fa66b","endDate":"2017-11-08 00:00:00","operateTime":"2017-08-01 05:35:31.0","prestoreMoney":"","prestoreSubject":"","isUsePrestore":0,"itemTypeName":"物业费"},{"itemType":"3d51f27929b842c5aed799f47c6ea0cf","actualMoney":78.66,"subjectId":"265a59f644264c8da3d7869e2c7342d8","receivableMoney":78.66,"discountMoney":0,"startDate":"2017-08-09 00:00:00","tradeName":"预收费","billId":"f4c7c3125f5a11e7a33a5254000fa66b","endDate":"2017-11-08 00:00:00","operateTime":"2017-07-01 09:11:54.0","prestoreMoney":"","prestoreSubject":"","isUsePrestore":0,"itemTypeName":"物业费"}]
         * isLastPage : true
         * pageSize : 3
         */

        private boolean isLastPage;
        /**
         * pageSize and the list are kept independently. In the sample, pageSize is 3 and the list
         * has three rows; a page with fewer rows is held the same way.
         */
        private int pageSize;
        private List<ListBean> list;

        /**
         * Named isIsLastPage so that, under JavaBeans accessor rules, the derived property name is
         * isLastPage, matching the field and the sample key. A getter named isLastPage would
         * instead yield a property called lastPage. The value reads false when absent.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A row of the list. Every field is a String, so a value such as the sample's actualMoney
         * 36.63 arrives as text, and a field the reply omits stays null.
         */
        public static class ListBean implements Serializable {
            /**
             * These five fields do not appear in the sample row. They are read the same way, as
             * raw strings that are null when missing.
             */
            private String totalNumber;
            private String lastNumber;
            private String currentNumber;
            private String paYee;
            private String sourceSn;


            public String getTotalNumber() {
                return totalNumber;
            }

            public void setTotalNumber(String totalNumber) {
                this.totalNumber = totalNumber;
            }

            public String getLastNumber() {
                return lastNumber;
            }

            public void setLastNumber(String lastNumber) {
                this.lastNumber = lastNumber;
            }

            public String getCurrentNumber() {
                return currentNumber;
            }

            public void setCurrentNumber(String currentNumber) {
                this.currentNumber = currentNumber;
            }

            public String getPaYee() {
                return paYee;
            }

            public void setPaYee(String paYee) {
                this.paYee = paYee;
            }

            public String getSourceSn() {
                return sourceSn;
            }

            public void setSourceSn(String sourceSn) {
                this.sourceSn = sourceSn;
            }

            /**
             * itemType : 3d51f27929b842c5aed799f47c6ea0cf
             * actualMoney : 36.63
             * subjectId : 265a59f644264c8da3d7869e2c7342d8
             * receivableMoney : 36.63
             * discountMoney : 0
             * startDate : 2017-08-09 00:00:00
             * tradeName : 预收费
             * billId : 4eaa2b3e4c9611e796ee525400dc7885
             * endDate : 2017-11-08 00:00:00
             * operateTime : 2017-08-29 02:35:20.0
             * prestoreMoney :
             * prestoreSubject :
             * isUsePrestore : 0
             * itemTypeName : 物业费
             */

            private String itemType;
            /**
             * In each sample row actualMoney equals receivableMoney and discountMoney is 0. The
             * class does no arithmetic among these three, so any relation between them comes from
             * the reply itself.
             */
            private String actualMoney;
            private String subjectId;
            private String receivableMoney;
            private String discountMoney;
            private String startDate;
            private String tradeName;
            private String billId;
            private String endDate;
            private String customerName;
            /**
             * In the sample, operateTime carries a trailing fractional-second part that startDate
             * and endDate lack, so one fixed parse pattern would not fit all three.
             */
            private String operateTime;
            /**
             * prestoreMoney and prestoreSubject are empty strings in the sample. Empty and null
             * are different values here, and a check for one does not catch the other.
             */
            private String prestoreMoney;
            private String prestoreSubject;
            /**
             * isUsePrestore is a number (0) in the sample but a String here, so a caller compares
             * it as text rather than as a number.
             */
            private String isUsePrestore;
            private String itemTypeName;
            private String operatorName;

            public String getOperatorName() {
                return operatorName;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            /**
             * These three fields are declared between methods. Field placement has no effect in
             * Java, so they behave like the ones above, including reading null when absent.
             */
            private String billingCycle;
            private String comName;
            private String billingCycleMonth;

            public String getBillingCycleMonth() {
                return billingCycleMonth;
            }

            public void setBillingCycleMonth(String billingCycleMonth) {
                this.billingCycleMonth = billingCycleMonth;
            }

            public String getTradeName() {
                return tradeName;
            }

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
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

            public String getIsUsePrestore() {
                return isUsePrestore;
            }

            public void setIsUsePrestore(String isUsePrestore) {
                this.isUsePrestore = isUsePrestore;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getPrestoreMoney() {
                return prestoreMoney;
            }

            public void setPrestoreMoney(String prestoreMoney) {
                this.prestoreMoney = prestoreMoney;
            }

            public String getActualMoney() {
                return actualMoney;
            }

            public void setActualMoney(String actualMoney) {
                this.actualMoney = actualMoney;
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

            public String getCustomerName() {
                return customerName;
            }
            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(String discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }


            public String getPrestoreSubject() {
                return prestoreSubject;
            }

            public void setPrestoreSubject(String prestoreSubject) {
                this.prestoreSubject = prestoreSubject;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

        }
    }
}
