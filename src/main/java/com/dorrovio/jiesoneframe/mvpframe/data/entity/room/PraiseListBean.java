/*
 * Holds one answer of opinions under result: totalCount and list, each row giving an opinionId,
 * the room, the content and a creation time.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class PraiseListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Reads 0 when omitted, and nothing here ties it to the size of list.
         */
        private int totalCount;
        /**
         * Null when absent; the getter returns the list itself.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String opinionId;
        private String roomName;
        private String opinionContent;
        private String createTime;

        public String getOpinionId() {
            return opinionId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getOpinionContent() {
            return opinionContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
