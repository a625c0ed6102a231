/*
 * Holds a response whose result is a list of per-item-type totals. Each TotalClassBillItem pairs
 * an itemType code and an itemTypeName with a sourceCount, a sourceMoney amount and an isCheck
 * flag. Unlike the other room beans, this class keeps count and money as numeric primitives rather
 * than Strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class TotalClassBillListBean extends MvpDataResponse implements Serializable {

    private List<TotalClassBillItem> result;

    public List<TotalClassBillItem> getResult() {
        return result;
    }

    public void setResult(List<TotalClassBillItem> result) {
        this.result = result;
    }

    public static class TotalClassBillItem implements Serializable{

        private String itemType;
        /**
         * Primitive int, so a count that was never set reads as 0 rather than null.
         */
        private int sourceCount;
        private String itemTypeName;
        /**
         * Defaults to false. Its accessors isCheck/setCheck give the property name check.
         */
        private boolean isCheck;
        /**
         * Defaults to 0.0. A double cannot hold most decimal fractions exactly: adding 0.1 and 0.2
         * gives 0.30000000000000004. Sums of these amounts therefore carry rounding error into any
         * displayed total.
         */
        private double sourceMoney;

        public double getSourceMoney() {
            return sourceMoney;
        }

        public void setSourceMoney(double sourceMoney) {
            this.sourceMoney = sourceMoney;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public int getSourceCount() {
            return sourceCount;
        }

        public void setSourceCount(int sourceCount) {
            this.sourceCount = sourceCount;
        }

        public String getItemTypeName() {
            return itemTypeName;
        }

        public void setItemTypeName(String itemTypeName) {
            this.itemTypeName = itemTypeName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
