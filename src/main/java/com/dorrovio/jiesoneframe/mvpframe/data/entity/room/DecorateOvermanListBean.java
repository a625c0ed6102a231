/*
 * Holds one page of rooms under result: repairRoomList with rows of timesId, room name, user name
 * and creation time, plus lastPage to end paging.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One page of rooms with decoration workers.
 */
public class DecorateOvermanListBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the answer has no list; the getter returns it without copying.
         */
        private List<ListBean> repairRoomList;
        /**
         * Reads false when omitted, so a missing flag looks like more pages remain.
         */
        private boolean lastPage;

        public List<ListBean> getRepairRoomList() {
            return repairRoomList;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    public static class ListBean {
        private String timesId;
        private String roomName;
        private String userName;
        private String createTime;

        public String getTimesId() {
            return timesId;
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
    }
}
