/*
 * Response holding one ResultBean, which carries the current reading fields for a meter and a list
 * of ListBean records. Both nested classes are non-static inner classes, so each instance needs an
 * enclosing AddWaterAndElectricityCurrentNumberBean. Only getCheckUserName alters data, turning a
 * null name into an empty string.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class AddWaterAndElectricityCurrentNumberBean extends MvpDataResponse{

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so it is constructed through an outer instance, as in outer.new
     * ResultBean().
     */
    public class ResultBean {

        private String readingCycle;
        private String endDate;
        /**
         * Plain int, so it reads 0 when never set; its values are not checked here.
         */
        private int isFirst;
        private String meterId;
        /**
         * Held as a String; nothing here parses it as a number.
         */
        private String currentNumber;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getReadingCycle() {
            return readingCycle;
        }

        public void setReadingCycle(String readingCycle) {
            this.readingCycle = readingCycle;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(String currentNumber) {
            this.currentNumber = currentNumber;
        }

    }


    /**
     * Also a non-static inner class. It shares the names readingCycle, endDate, isFirst, meterId
     * and currentNumber with ResultBean, but the copies are independent and nothing keeps them in
     * step.
     */
    public class ListBean {

        private String checkUserName;
        private String readingStatus;
        private String readingCycle;
        private int isFirst;
        private String checkTime;
        private String endDate;
        private String meterId;
        private String currentNumber;
        private String mrrId;
        private String startDate;
        /**
         * Like currentNumber this is kept as a String, so comparing the two numerically needs
         * parsing by the caller.
         */
        private String lastNumber;

        public String getCheckUserName() {
            // Replaces null with "" and stores it, so after the first call the field itself is ""
            // too; a name set to "abc" is returned unchanged.
            if (checkUserName == null) {
                checkUserName = "";
            }
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public String getReadingCycle() {
            return readingCycle;
        }

        public void setReadingCycle(String readingCycle) {
            this.readingCycle = readingCycle;
        }

        public String getReadingStatus() {
            return readingStatus;
        }

        public void setReadingStatus(String readingStatus) {
            this.readingStatus = readingStatus;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(String currentNumber) {
            this.currentNumber = currentNumber;
        }

        public String getMrrId() {
            return mrrId;
        }

        public void setMrrId(String mrrId) {
            this.mrrId = mrrId;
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
    }
}
