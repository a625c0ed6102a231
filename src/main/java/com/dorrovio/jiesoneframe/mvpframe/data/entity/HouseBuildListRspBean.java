/*
 * Wraps result as a list of buildings, each a read-only id and name pair; the list is null until
 * assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class HouseBuildListRspBean extends MvpDataResponse {

    private List<HouseBuildItemBean> result;

    public List<HouseBuildItemBean> getResult() {
        return result;
    }

    public static class HouseBuildItemBean {

        private String buildId;
        private String buildName;

        public String getBuildId() {
            return buildId;
        }

        public String getBuildName() {
            return buildName;
        }
    }
}
