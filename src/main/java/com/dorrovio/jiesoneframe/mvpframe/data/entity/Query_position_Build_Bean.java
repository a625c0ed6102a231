/*
 * Lists buildings, each with a buildId, a buildName and a type, all held as text and exposed
 * through getters only.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class Query_position_Build_Bean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String buildId;
        private String buildName;
        /**
         * Kept as a raw string; no value is checked or mapped here.
         */
        private String type;

        public String getBuildId() {
            return buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getType() {
            return type;
        }
    }
}
