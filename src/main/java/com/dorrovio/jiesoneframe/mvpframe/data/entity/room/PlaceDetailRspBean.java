/*
 * Holds one place's detail under result: placeMap with the place's info, status name, name,
 * number, two areas, owner and remark, beside payCount and payMoney.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

public class PlaceDetailRspBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Null when the answer omits it, so check it before reading its fields.
         */
        private PlaceMapBean placeMap;
        /**
         * Both are strings as sent, and payCount needs parsing before it is used as a number.
         */
        private String payCount;
        private String payMoney;
        public PlaceMapBean getPlaceMap() { return placeMap; }
        public String getPayCount() { return payCount; }
        public String getPayMoney() { return payMoney; }
    }

    public static class PlaceMapBean {
        private String placeInfo;
        private String placeStatusName;
        private String placeName;
        private String placeNo;
        /**
         * placeArea and billingArea are separate strings; nothing here derives one from the other.
         */
        private String placeArea;
        private String billingArea;
        private String ownerName;
        private String ownerPhone;
        private String remark;
        public String getPlaceInfo() { return placeInfo; }
        public String getPlaceStatusName() { return placeStatusName; }
        public String getPlaceName() { return placeName; }
        public String getPlaceNo() { return placeNo; }
        public String getPlaceArea() { return placeArea; }
        public String getBillingArea() { return billingArea; }
        public String getOwnerName() { return ownerName; }
        public String getOwnerPhone() { return ownerPhone; }
        public String getRemark() { return remark; }
    }
}
