/*
 * Wraps result as a list of rooms, each with a read-only roomId, roomName and roomNo, so a room
 * has both a name and a number. The list is null until assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class HouseHouseListRspBean extends MvpDataResponse {

    private List<HouseHouseItemBean> result;

    public List<HouseHouseItemBean> getResult() {
        return result;
    }

    public static class HouseHouseItemBean {

        private String roomId;
        private String roomName;
        private String roomNo;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomNo() {
            return roomNo;
        }
    }
}
