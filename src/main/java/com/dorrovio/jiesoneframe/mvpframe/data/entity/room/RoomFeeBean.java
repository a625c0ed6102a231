/*
 * Holds one response whose result is a single set of room fee figures: identity fields (roomCode,
 * roomNo, roomInfo, comId), count and money pairs for the d, wy and s groups, and an
 * allCount/allMoney pair. The outer class adds only the result field to what it inherits from
 * MvpDataResponse. Every figure is a String, and nothing here parses, sums or validates them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;

public class RoomFeeBean extends MvpDataResponse implements Serializable {

    /**
     * Null until setResult is called. getResult returns the stored object itself, so changes a
     * caller makes to it show up here.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Implements Serializable because Java serialization needs this of every object reachable from
     * a serialized RoomFeeBean. No serialVersionUID is declared, so the runtime derives one from
     * the class shape, and adding or removing a field makes earlier serialized data unreadable.
     */
    public static class ResultBean implements Serializable {
        private String dCount;
        private String wyCount;
        private String roomCode;
        private String comId;
        private String sCount;
        private String roomInfo;
        private String dMoney;
        private String wyMoney;
        private String sMoney;
        private String allCount;
        private String allMoney;
        private String roomNo;

        /**
         * getDCount/setDCount and getdCount/setdCount both use the dCount field. In the same way,
         * getSCount/setSCount and getsCount/setsCount both use sCount. A value set through one
         * pair is therefore read back through the other.
         */
        public String getDCount() {
            return dCount;
        }

        public void setDCount(String dCount) {
            this.dCount = dCount;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getWyCount() {
            return wyCount;
        }

        public void setWyCount(String wyCount) {
            this.wyCount = wyCount;
        }

        public String getRoomCode() {
            return roomCode;
        }

        public void setRoomCode(String roomCode) {
            this.roomCode = roomCode;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getSCount() {
            return sCount;
        }

        public void setSCount(String sCount) {
            this.sCount = sCount;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
        }

        public String getdCount() {
            return dCount;
        }

        public void setdCount(String dCount) {
            this.dCount = dCount;
        }

        public String getdMoney() {
            return dMoney;
        }

        public void setdMoney(String dMoney) {
            this.dMoney = dMoney;
        }

        public String getWyMoney() {
            return wyMoney;
        }

        public void setWyMoney(String wyMoney) {
            this.wyMoney = wyMoney;
        }

        public String getsCount() {
            return sCount;
        }

        public void setsCount(String sCount) {
            this.sCount = sCount;
        }

        public String getsMoney() {
            return sMoney;
        }

        public void setsMoney(String sMoney) {
            this.sMoney = sMoney;
        }

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        /**
         * allMoney is stored as given. It is not computed from dMoney, wyMoney and sMoney here, so
         * nothing keeps them in agreement.
         */
        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }
    }
}
