/*
 * Wraps one page of message notices; the page flag here is named lastPage with a plain isLastPage
 * getter, unlike the isLastPage fields of the other paged beans.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of message notices (getPublicImMsg). detailType and mark pick the screen a message
 * opens; bodyJson carries that screen's ids.
 */
public class PublicMsgListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * false when missing, which reads as more pages to fetch.
         */
        private boolean lastPage;
        private List<ListBean> publicImList;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getPublicImList() {
            return publicImList;
        }

        public static class ListBean {
            private String id;
            private String alert;
            private String createTime;
            private String isRead;
            private String detailType;
            private String mark;
            /**
             * A JSON string, not an object: it has to be parsed again before its ids can be read,
             * and that parse can fail on a null or malformed value.
             */
            private String bodyJson;

            public String getId() {
                return id;
            }

            public String getAlert() {
                return alert;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * Lets a list mark a message read without fetching again; any string is accepted.
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getDetailType() {
                return detailType;
            }

            public String getMark() {
                return mark;
            }

            public String getBodyJson() {
                return bodyJson;
            }
        }
    }
}
