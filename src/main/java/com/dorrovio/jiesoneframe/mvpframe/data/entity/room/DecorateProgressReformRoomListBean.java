/*
 * Holds one page of rooms under result: roomList plus lastPage, each row a timesId, a type, room
 * and user names, a creation time and an int status.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One page of rooms under decoration or rectification; status 0 to rectify, 1 rectified, 2 confirmed.
 */
public class DecorateProgressReformRoomListBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when absent; the getter returns it without copying.
         */
        private List<ListBean> roomList;
        /**
         * Reads false when the answer omits it.
         */
        private boolean lastPage;

        public List<ListBean> getRoomList() {
            return roomList;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    public static class ListBean {
        private String timesId;
        private String type;
        private String roomName;
        private String userName;
        private String createTime;
        /**
         * An int, so a row sent with no status reads 0, the same as the first listed status.
         */
        private int status;

        public String getTimesId() {
            return timesId;
        }

        public String getType() {
            return type;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
