/*
 * Holds the detail of one acceptance request under result: a review count and a review list, then
 * flat strings for the room and its type names, two creation times and contact names and mobile.
 * Each review entry gives who checked, a status, a remark and when. All values are kept as
 * received; nothing is parsed or checked here.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One acceptance request: its reviews and the room, owner and acceptor.
 */
public class DecorateAcceptDetailListBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A string, not a number, and set separately from applyCheckList, so it need not match
         * that list's size; parse it before any arithmetic.
         */
        private String applyCheckCount;
        /**
         * Null when the answer has no reviews, and the getter returns this list itself, so changes
         * made by a caller show up here.
         */
        private List<DecorateAcceptApplyItemBean> applyCheckList;
        private String roomName;
        private String zxsqCreateTime;
        private String yssqCreateTime;
        private String zxTypeName;
        private String roomTypeName;
        private String yzName;
        private String mobile;
        private String ysName;

        public String getApplyCheckCount() {
            return applyCheckCount;
        }

        public List<DecorateAcceptApplyItemBean> getApplyCheckList() {
            return applyCheckList;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getZxsqCreateTime() {
            return zxsqCreateTime;
        }

        public String getYssqCreateTime() {
            return yssqCreateTime;
        }

        public String getZxTypeName() {
            return zxTypeName;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getYzName() {
            return yzName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getYsName() {
            return ysName;
        }
    }

    public static class DecorateAcceptApplyItemBean {
        private String checkMan;
        /**
         * Kept as text, so any mapping to a label or colour is left to the caller.
         */
        private String checkStatus;
        private String remark;
        private String createTime;

        public String getCheckMan() {
            return checkMan;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
