/*
 * Wraps the base response with a notification summary: an overall count as an int and a list of
 * MessageListItemBean entries, each carrying a type, its last message and its own count.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class MessageListBean extends MvpDataResponse{
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int, so a missing total reads as 0; it is stored as sent, not added up from the list.
         */
        private int allNotifySum;
        private List<MessageListItemBean> notifyList;

        public int getAllNotifySum() {
            return allNotifySum;
        }

        public void setAllNotifySum(int allNotifySum) {
            this.allNotifySum = allNotifySum;
        }

        public List<MessageListItemBean> getNotifyList() {
            return notifyList;
        }

        public void setNotifyList(List<MessageListItemBean> notifyList) {
            this.notifyList = notifyList;
        }
    }
}
