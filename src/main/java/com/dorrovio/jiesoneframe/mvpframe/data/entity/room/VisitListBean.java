/*
 * A server response of visit records. result holds a totalCount and a list of rows. Each row has
 * an id, a comId, a room name, the vistUserName (spelled as the field is) and a creation time as
 * text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class VisitListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A separate number, not derived from list, so it need not match the list's size.
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private String id;
        private String comId;
        private String roomName;
        private String vistUserName;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getComId() {
            return comId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getVistUserName() {
            return vistUserName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
