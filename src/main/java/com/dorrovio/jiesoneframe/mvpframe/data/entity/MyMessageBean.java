/*
 * Carries one page of messages in the common envelope; every server field is text, while check is
 * the only local state and the only field with a setter.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One page of the employee's messages (myNews). A message's type picks the screen it opens
 * (2 repair, 3 work, 4 study page); isread "0" is unread; check is the row's selection, kept here.
 */
public class MyMessageBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * false when the answer omits it, which a pager would read as more pages still to fetch.
         */
        private boolean isLastPage;
        private List<NewsListBean> newsList;

        /**
         * Named isIsLastPage because the field itself is called isLastPage and the getter prefixes
         * is again.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private String id;
            private String title;
            private String type;
            private String times;
            private String alert;
            /**
             * A missing value stays null, which an equality test against "0" does not count as
             * unread.
             */
            private String isread;
            private String dno;
            private String isMine;
            private String requestId;
            private String repairSend;
            private String repairStatus;
            private String url;
            /**
             * Starts false on every parsed row, so a new page begins with nothing selected; it
             * lives in the bean, so the selection follows the object rather than the row position.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTimes() {
                return times;
            }

            public String getAlert() {
                return alert;
            }

            public String getIsread() {
                return isread;
            }

            public String getDno() {
                return dno;
            }

            public String getIsMine() {
                return isMine;
            }

            public String getRequestId() {
                return requestId;
            }

            public String getRepairSend() {
                return repairSend;
            }

            public String getRepairStatus() {
                return repairStatus;
            }

            public String getUrl() {
                return url;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
