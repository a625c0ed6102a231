/*
 * Lists rooms, each a roomId with its roomName; the list and every field stay null when the answer
 * omits them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class Query_position_Room_Bean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String roomId;
        private String roomName;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }
    }
}
