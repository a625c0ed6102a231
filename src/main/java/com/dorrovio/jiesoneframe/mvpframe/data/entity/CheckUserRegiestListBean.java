/*
 * Read-only answer listing user registrations; Gson fills every field by name, and result is null
 * when absent.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class CheckUserRegiestListBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    /**
     * One registration; every field is text, the times included, and none are parsed here.
     */
    public static class ResultBean {
        private String relationId;
        private String userId;
        private String roomId;
        private String comId;
        private String name;
        private String mobile;
        /** "1" owner, "2" family, "3" tenant. */
        private String userType;
        /**
         * The owner details are fields separate from name and mobile and may be null.
         */
        private String ownerName;
        private String ownerPhone;
        /**
         * The JSON key must be spelled roomname, all lower case.
         */
        private String roomname;
        private String createTime;
        private String checkTime;
        public String getRelationId() { return relationId; }
        public String getUserId() { return userId; }
        public String getRoomId() { return roomId; }
        public String getComId() { return comId; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        /**
         * Returns the raw code, so callers compare against "1", "2" or "3" as strings.
         */
        public String getUserType() { return userType; }
        public String getOwnerName() { return ownerName; }
        public String getOwnerPhone() { return ownerPhone; }
        public String getRoomname() { return roomname; }
        public String getCreateTime() { return createTime; }
        public String getCheckTime() { return checkTime; }
    }
}
