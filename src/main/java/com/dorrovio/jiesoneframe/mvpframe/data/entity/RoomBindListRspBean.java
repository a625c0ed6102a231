/*
 * Wraps one page of room bindings: a last-page flag and a list of RoomBindItemBean, each tying a
 * user to a room with contact details, bind time and status.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class RoomBindListRspBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private boolean isLastPage;
        private List<RoomBindItemBean> list;
        /**
         * Shares its name with the field; reads false when the answer omits it.
         */
        public boolean isLastPage() { return isLastPage; }
        public List<RoomBindItemBean> getList() { return list; }
    }

    /**
     * Declared at the outer level rather than inside ResultBean, so it is named as
     * RoomBindListRspBean.RoomBindItemBean.
     */
    public static class RoomBindItemBean {
        private String relationId;
        private String userId;
        private String roomId;
        private String name;
        private String mobile;
        private String userType;
        private String roomname;
        private String bindTime;
        /**
         * An int that reads 0 when absent, while userRoomStatus is text; the two are separate
         * fields and neither is derived from the other.
         */
        private int status;
        private String userRoomStatus;
        public String getRelationId() { return relationId; }
        public String getUserId() { return userId; }
        public String getRoomId() { return roomId; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getUserType() { return userType; }
        public String getRoomname() { return roomname; }
        public String getBindTime() { return bindTime; }
        public int getStatus() { return status; }
        public String getUserRoomStatus() { return userRoomStatus; }
    }
}
