/*
 * Lists the sites a card can be used at, each with id, name and secretKey as text; an absent list
 * leaves result null.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class MxCardSiteListRspBean extends MvpDataResponse {
    private List<SiteItemBean> result;
    public List<SiteItemBean> getResult() { return result; }

    public static class SiteItemBean {
        private String id;
        private String siteName;
        private String secretKey;
        public String getId() { return id; }
        public String getSiteName() { return siteName; }
        public String getSecretKey() { return secretKey; }
    }
}
