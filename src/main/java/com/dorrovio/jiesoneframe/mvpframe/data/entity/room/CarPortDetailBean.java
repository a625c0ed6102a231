/*
 * Carries the reply for one parking space: the inherited MvpDataResponse part plus a ResultBean
 * holding payment totals and a ParkMapBean of the space's attributes. Every field is a String, and
 * every getter returns the raw field, so an absent value reads as null rather than as a default.
 * Numeric-looking values such as payMoney, payCount and the areas arrive as text, and a caller has
 * to parse them before any arithmetic.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;

public class CarPortDetailBean extends MvpDataResponse implements Serializable{

    /**
     * Null until set, so code that reads getResult().getParkMap() must check both levels for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The nested classes also implement Serializable, which Java serialization requires of every
     * non-transient field type it reaches. Without it, writing a CarPortDetailBean would fail with
     * NotSerializableException once result is set.
     */
    public static class ResultBean implements Serializable{

        /**
         * payMoney : 0.0
         * payCount : 0
         * parkMap : {}
         */

        private String payMoney;
        /**
         * Kept as a String although the sample value is 0. A caller wanting a count parses it and
         * must handle null when the key is absent.
         */
        private String payCount;
        private ParkMapBean parkMap;

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        public ParkMapBean getParkMap() {
            return parkMap;
        }

        public void setParkMap(ParkMapBean parkMap) {
            this.parkMap = parkMap;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        /**
         * The sample lists the keys seen in a reply. The fields below also include
         * parkingStatusName, ownerName, ownerPhone, chargingParkingName and parkingBayName, which
         * the sample does not show, so those can be null even when the others are filled.
         */
        public static class ParkMapBean implements Serializable{


            /**
             * remark : 测试车位
             * billingArea : 23
             * parkingBay : parkingBay-0001
             * parkingName : [B001]测试车位
             * parkInfo : [B001]测试车位
             * parkingNo : B001
             * chargingParking : 8a9789b04420d746014420ecf6210003
             * parkingId : 8a9789b04420d746014420ecf63f0004
             * buildingArea : 234
             * parkingStatus : 42b314f76672475f8859577cc1cf4c61
             * parkingModel : 自动,塔,充电
             */
            private String parkingStatusName;
            private String remark;
            private String ownerName;
            /**
             * billingArea and buildingArea are text; the sample's 23 and 234 have to be parsed
             * before they can be compared or added.
             */
            private String billingArea;
            private String parkingBay;
            private String parkingName;
            private String chargingParkingName;
            private String ownerPhone;
            /**
             * In the sample, parkInfo and parkingName carry the same text: the bracketed parkingNo
             * B001 followed by the remark. They are separate fields, and nothing here keeps them
             * in step when one is set.
             */
            private String parkInfo;
            private String parkingNo;
            /**
             * parkingStatus, chargingParking and parkingBay each have a companion field ending in
             * Name. The sample shows the plain ones holding long identifier strings, and the class
             * never derives a Name field from them.
             */
            private String chargingParking;
            private String parkingId;
            private String parkingBayName;
            private String buildingArea;
            private String parkingStatus;
            /**
             * parkingModel is one string. In the sample it holds three comma-separated items, and
             * splitting them is left to the caller.
             */
            private String parkingModel;

            public String getParkingStatusName() {
                return parkingStatusName;
            }

            public void setParkingStatusName(String parkingStatusName) {
                this.parkingStatusName = parkingStatusName;
            }

            public void setParkingNo(String parkingNo) {
                this.parkingNo = parkingNo;
            }

            public String getParkingNo() {
                return parkingNo;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerPhone(String ownerPhone) {
                this.ownerPhone = ownerPhone;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public void setBuildingArea(String buildingArea) {
                this.buildingArea = buildingArea;
            }

            public String getBuildingArea() {
                return buildingArea;
            }

            public void setParkingStatus(String parkingStatus) {
                this.parkingStatus = parkingStatus;
            }

            public String getParkingStatus() {
                return parkingStatus;
            }

            public void setBillingArea(String billingArea) {
                this.billingArea = billingArea;
            }

            public String getBillingArea() {
                return billingArea;
            }

            public String getParkInfo() {
                return parkInfo;
            }

            public void setParkInfo(String parkInfo) {
                this.parkInfo = parkInfo;
            }

            public String getParkingName() {
                return parkingName;
            }

            public void setParkingName(String parkingName) {
                this.parkingName = parkingName;
            }

            public String getParkingId() {
                return parkingId;
            }

            public void setParkingId(String parkingId) {
                this.parkingId = parkingId;
            }

            public String getParkingBayName() {
                return parkingBayName;
            }

            public void setParkingBayName(String parkingBayName) {
                this.parkingBayName = parkingBayName;
            }

            public String getParkingBay() {
                return parkingBay;
            }

            public void setParkingBay(String parkingBay) {
                this.parkingBay = parkingBay;
            }

            public String getChargingParking() {
                return chargingParking;
            }

            public void setChargingParking(String chargingParking) {
                this.chargingParking = chargingParking;
            }

            public String getChargingParkingName() {
                return chargingParkingName;
            }

            public void setChargingParkingName(String chargingParkingName) {
                this.chargingParkingName = chargingParkingName;
            }

            public String getParkingModel() {
                return parkingModel;
            }

            public void setParkingModel(String parkingModel) {
                this.parkingModel = parkingModel;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
