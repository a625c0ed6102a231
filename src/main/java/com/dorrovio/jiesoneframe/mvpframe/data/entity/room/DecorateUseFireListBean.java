/*
 * Holds a decoration's fire-use records directly in result, each a name, a user, a creation time
 * and a detail URL.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * The fire-use records of one decoration; each opens its page at detailUrl.
 */
public class DecorateUseFireListBean extends MvpDataResponse {
    /**
     * Null when absent; the getter returns it without copying.
     */
    private List<ListBean> result;

    public List<ListBean> getResult() {
        return result;
    }

    public static class ListBean {
        private String fireName;
        private String userName;
        private String createTime;
        /**
         * Stored as given; nothing here checks the URL, and it is null when absent.
         */
        private String detailUrl;

        public String getFireName() {
            return fireName;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
