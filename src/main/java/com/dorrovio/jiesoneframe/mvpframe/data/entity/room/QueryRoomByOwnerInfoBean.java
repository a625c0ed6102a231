/*
 * Holds one answer of sources found for an owner under result: totalCount and list. Each item
 * carries source and owner details, two money amounts as doubles and a check flag the caller may
 * set. Items are Serializable, so a whole item can be passed on through Java serialization.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.io.Serializable;
import java.util.List;

public class QueryRoomByOwnerInfoBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private int totalCount;
        private List<QueryRoomByOwnerItemBean> list;
        public int getTotalCount() { return totalCount; }
        public List<QueryRoomByOwnerItemBean> getList() { return list; }
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
     * renaming a field changes it.
     */
    public static class QueryRoomByOwnerItemBean implements Serializable {
        private String sourceId;
        private String sourceSn;
        private String sourceType;
        private String sourceName;
        private String ownerName;
        private String ownerPhone;
        /**
         * Both amounts are doubles that read 0.0 when absent.
         */
        private double receivableMoney;
        private double discountMoney;
        /**
         * The only field with a setter, so a caller can mark an item as selected; it starts false
         * unless the answer sets it.
         */
        private boolean check;
        public String getSourceId() { return sourceId; }
        public String getSourceSn() { return sourceSn; }
        public String getSourceType() { return sourceType; }
        public String getSourceName() { return sourceName; }
        public String getOwnerName() { return ownerName; }
        public String getOwnerPhone() { return ownerPhone; }
        public double getReceivableMoney() { return receivableMoney; }
        public double getDiscountMoney() { return discountMoney; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
