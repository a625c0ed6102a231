package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * A server response laying out one building's rooms floor by floor. result names the building and
 * holds a list of floors. Each floor gives its number and its rooms, and each room gives an id, a
 * name and an isArrears value. Only getters exist, so the values come from the parsed response
 * alone.
 */
public class RoomListByBuildBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String buildName;
        private List<ListBean> list;
        public String getBuildName() { return buildName; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String floorNum;
            private List<RoomsBean> rooms;
            public String getFloorNum() { return floorNum; }
            public List<RoomsBean> getRooms() { return rooms; }

            public static class RoomsBean {
                private String roomId;
                private String roomName;
                /**
                 * A flag kept as text, not a boolean, so compare its string value.
                 */
                private String isArrears;
                public String getRoomId() { return roomId; }
                public String getRoomName() { return roomName; }
                public String getIsArrears() { return isArrears; }
            }
        }
    }
}
