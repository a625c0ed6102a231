/*
 * Carries the reply for one room: ResultBean holds four counts as Strings (carCount, repairCount,
 * payCount and personCount) plus a RoomMapBean of the room's attributes. Every getter returns its
 * raw field, so an absent value reads null, and numeric-looking values stay text until a caller
 * parses them. The classes only hold data; they neither check nor derive any field from another.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;

public class RoomDetailBean extends MvpDataResponse implements Serializable {
    /**
     * Null when unset, so getResult().getRoomMap() needs both levels checked.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable{

        /**
         * A String, so a caller parses it before arithmetic or comparison, and an absent count is
         * null rather than 0.
         */
        private String carCount;

        public String getCarCount() {
            return carCount;
        }

        public void setCarCount(String carCount) {
            this.carCount = carCount;
        }

        /**
         * roomMap : {"roomType":"542fbf93975046a683f150c2c7a6c10f","carCount":"1","repairCount":"0","usableArea":23,"comId":"a698be9a67de48059c94448e6bcd99b2","floorArea":25,"roomNo":"B001","roomCode":"0011230100043","roomId":"8a54dd795f01ae1b015f01ae1ba2000d","roomStatus":"1","payCount":"0"}
         * repairCount : 0
         * payCount : 0
         */

        private RoomMapBean roomMap;
        /**
         * The sample roomMap also contains carCount, repairCount and payCount, but RoomMapBean
         * declares none of them, so this class holds those counts only at this level.
         */
        private String repairCount;
        private String payCount;
        /**
         * personCount is absent from the sample and reads null until set.
         */
        private String personCount;

        public String getRepairCount() {
            return repairCount;
        }

        public void setRepairCount(String repairCount) {
            this.repairCount = repairCount;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        public RoomMapBean getRoomMap() {
            return roomMap;
        }

        public void setRoomMap(RoomMapBean roomMap) {
            this.roomMap = roomMap;
        }

        public String getPersonCount() {
            return personCount;
        }

        public void setPersonCount(String personCount) {
            this.personCount = personCount;
        }

        /**
         * Room attributes. roomCode stays a String, which keeps the leading zeros of the sample's
         * 0011230100043; a numeric type would drop them.
         */
        public static class RoomMapBean implements Serializable{

            /**
             * roomType : 542fbf93975046a683f150c2c7a6c10f
             * usableArea : 23
             * comId : a698be9a67de48059c94448e6bcd99b2
             * floorArea : 25
             * roomNo : B001
             * roomCode : 0011230100043
             * roomId : 8a54dd795f01ae1b015f01ae1ba2000d
             * roomStatus : 1
             */

            private String roomType;
            /**
             * roomInfo is not in the sample, nor are roomStatusName, buildId and roomArea below,
             * so they can be null even when the sample keys are filled.
             */
            private String roomInfo;

            /**
             * usableArea and floorArea are numbers in the sample (23 and 25) but Strings here.
             * roomArea is a third, separate area field, and none of the three is derived from
             * another.
             */
            private String usableArea;
            private String comId;
            private String floorArea;
            private String roomNo;
            private String roomCode;
            private String roomId;
            /**
             * roomStatus is "1" in the sample. roomStatusName is a separate field the class never
             * fills from it, so the two can disagree if they are set independently.
             */
            private String roomStatus;
            private String roomStatusName;
            private String buildId;
            private String roomArea;

            /**
             * These six fields, from stayTime down to yzUserName, do not appear in the sample and
             * read null until set.
             */
            private String stayTime;
            private String doorType;
            private String deliveryTime;
            private String houseType;
            private String note;
            private String yzUserName;

            public String getRoomStatusName() {
                return roomStatusName;
            }

            public void setRoomStatusName(String roomStatusName) {
                this.roomStatusName = roomStatusName;
            }

            public String getYzUserName() {
                return yzUserName;
            }

            public void setYzUserName(String yzUserName) {
                this.yzUserName = yzUserName;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getDoorType() {
                return doorType;
            }

            public void setDoorType(String doorType) {
                this.doorType = doorType;
            }

            public String getRoomArea() {
                return roomArea;
            }

            public void setRoomArea(String roomArea) {
                this.roomArea = roomArea;
            }

            public String getBuildId() {
                return buildId;
            }

            public void setBuildId(String buildId) {
                this.buildId = buildId;
            }

            public String getRoomCode() {
                return roomCode;
            }

            public void setRoomCode(String roomCode) {
                this.roomCode = roomCode;
            }

            public String getRoomInfo() {
                return roomInfo;
            }

            public void setRoomInfo(String roomInfo) {
                this.roomInfo = roomInfo;
            }

            public String getRoomStatus() {
                return roomStatus;
            }

            public void setRoomStatus(String roomStatus) {
                this.roomStatus = roomStatus;
            }

            public String getStayTime() {
                return stayTime;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }

            public String getUsableArea() {
                return usableArea;
            }

            public void setUsableArea(String usableArea) {
                this.usableArea = usableArea;
            }

            public String getComId() {
                return comId;
            }

            public void setComId(String comId) {
                this.comId = comId;
            }

            public String getRoomType() {
                return roomType;
            }

            public void setRoomType(String roomType) {
                this.roomType = roomType;
            }

            public String getFloorArea() {
                return floorArea;
            }

            public void setFloorArea(String floorArea) {
                this.floorArea = floorArea;
            }

        }
    }
}
