/*
 * Holds one opinion's detail under result: room, content, creation time, three int values, a
 * remark and a list of image strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class PraiseDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String roomName;
        private String opinionContent;
        private String createTime;
        /**
         * doPush, doPost and processStatus are ints, so a missing value reads 0 and cannot be told
         * apart from a 0 that was sent.
         */
        private int doPush;
        private int doPost;
        private int processStatus;
        private String remark;
        /**
         * Null when absent and returned without copying, so an empty list and a missing one need
         * separate checks.
         */
        private List<String> imageList;

        public String getRoomName() {
            return roomName;
        }

        public String getOpinionContent() {
            return opinionContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDoPush() {
            return doPush;
        }

        public int getDoPost() {
            return doPost;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
