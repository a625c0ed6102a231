/*
 * Holds one release permit's detail under result: the room, user and mobile, the reason, date and
 * goods, the creation time, an int status, images, a reject reason, and logList of checks. Each
 * check entry gives who checked, in what role, an int status, when, and any reject reason. Nothing
 * here maps the int statuses to names.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class ReleasePermitDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String roomDesc;
        private String userName;
        private String mobile;
        private String releaseReason;
        private String releaseDate;
        private String goodsDesc;
        private String createTime;
        /**
         * An int, so it reads 0 when the answer omits it.
         */
        private int status;
        private List<String> imageUrls;
        /**
         * Kept at both levels: here for the permit as a whole, and in each log entry for that one
         * check.
         */
        private String rejectReason;
        /**
         * Null when absent and returned without copying, so a caller that sorts it changes this
         * bean's list.
         */
        private List<CheckReleasePermitItemBean> logList;

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReleaseReason() {
            return releaseReason;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public List<CheckReleasePermitItemBean> getLogList() {
            return logList;
        }
    }

    public static class CheckReleasePermitItemBean {

        private String checkName;
        private String checkRole;
        private int checkStatus;
        private String checkTime;
        private String rejectReason;

        public String getCheckName() {
            return checkName;
        }

        public String getCheckRole() {
            return checkRole;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
