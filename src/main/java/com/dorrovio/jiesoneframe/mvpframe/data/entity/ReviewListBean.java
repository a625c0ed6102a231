/*
 * Wraps one page of face photos to review: a last-page flag and a list of ListBean entries, each
 * with ids, person details, times and a review outcome, all as text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

public class ReviewListBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private boolean isLastPage;
        private List<ListBean> list;
        public boolean isIsLastPage() { return isLastPage; }
        public List<ListBean> getList() { return list; }

        /** One face photo to review; handed to the detail screen in an Intent. */
        public static class ListBean implements Serializable {
            /**
             * ListBean is static and Serializable on its own, so it can be passed without its
             * ResultBean or the outer bean.
             */
            private String faceId;
            private String faceUrl;
            private String name;
            private String userType;
            private String mobile;
            private String address;
            private String createTime;
            private String checkName;
            /**
             * A string of the single entry, separate from the outer bean's result, which holds the
             * whole page.
             */
            private String result;
            public String getFaceId() { return faceId; }
            public String getFaceUrl() { return faceUrl; }
            public String getName() { return name; }
            public String getUserType() { return userType; }
            public String getMobile() { return mobile; }
            public String getAddress() { return address; }
            public String getCreateTime() { return createTime; }
            public String getCheckName() { return checkName; }
            public String getResult() { return result; }
        }
    }
}
