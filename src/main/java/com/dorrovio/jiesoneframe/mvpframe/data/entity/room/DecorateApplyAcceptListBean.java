/*
 * Holds one page of applications under result: applylist with the rows and lastPage telling
 * whether more pages follow. Each row carries ids (id, timesId, comId, acceptUserId), a type,
 * names for the room, user and acceptor, and two creation times. DecorateRefundBean and
 * DecorateUseFireApplyListBean extend this class unchanged, so any change to its shape changes
 * theirs too.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One page of decoration applications by room (also the handled and pending-refund lists).
 */
public class DecorateApplyAcceptListBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the answer has no applylist.
         */
        private List<ListBean> applylist;
        /**
         * Reads false when the answer omits it, so a missing flag looks like more pages to come.
         */
        private boolean lastPage;

        public List<ListBean> getApplylist() {
            return applylist;
        }

        public boolean isLastPage() {
            return lastPage;
        }
    }

    public static class ListBean {
        private String id;
        private String timesId;
        private String type;
        private String comId;
        private String acceptUserId;
        private String roomName;
        private String userName;
        private String acceptUserName;
        private String zxsqCreateTime;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTimesId() {
            return timesId;
        }

        public String getType() {
            return type;
        }

        public String getComId() {
            return comId;
        }

        public String getAcceptUserId() {
            return acceptUserId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getUserName() {
            return userName;
        }

        public String getAcceptUserName() {
            return acceptUserName;
        }

        public String getZxsqCreateTime() {
            return zxsqCreateTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
