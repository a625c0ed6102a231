/*
 * Carries one page of notices of a category in the common envelope; only isRead can change after
 * parsing, so a list can mark a notice read without fetching the page again.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of notices of a category (getNoticeList). A notice's type picks the screen it opens;
 * isRead "1" is read; timeout "1" marks an overdue one.
 */
public class NoticeListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when absent, so a missing flag reads as further pages to load.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        /**
         * The getter keeps the doubled is prefix because the field is already named isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String type;
            private String isRead;
            private String alert;
            private String url;
            private String isMine;
            private String dno;
            private String mark;
            /**
             * Text like the rest; a null timeout from a missing key is not "1", so that notice
             * counts as not overdue.
             */
            private String timeout;
            private String createtime;
            /**
             * Kept as text, so showing it needs no parsing but counting with it does.
             */
            private String viewNumber;
            private String noticeCreater;
            private String summary;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getIsRead() {
                return isRead;
            }

            /**
             * Takes any string; write "1" to mark read, since that is the value the class comment
             * names as read.
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getAlert() {
                return alert;
            }

            public String getUrl() {
                return url;
            }

            public String getIsMine() {
                return isMine;
            }

            public String getDno() {
                return dno;
            }

            public String getMark() {
                return mark;
            }

            public String getTimeout() {
                return timeout;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public String getNoticeCreater() {
                return noticeCreater;
            }

            public String getSummary() {
                return summary;
            }
        }
    }
}
