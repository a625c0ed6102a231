/*
 * A server response listing release permits: result wraps a totalCount and the permit rows. Each
 * row gives an id, a room description, a status name, a user name, a release date and any reject
 * reason, all as text. Nothing here sets the fields, so their values come only from the parsed
 * response.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class ReleasePermitListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Kept apart from list, so it need not equal the list's size.
         */
        private int totalCount;
        private List<ReleasePermitListItemBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ReleasePermitListItemBean> getList() {
            return list;
        }
    }

    public static class ReleasePermitListItemBean {

        private String id;
        private String roomDesc;
        private String statusName;
        private String userName;
        private String releaseDate;
        private String rejectReason;

        public String getId() {
            return id;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getUserName() {
            return userName;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
