/*
 * Holds a list of entries, each pairing a comName with an orgId, read back only through getters;
 * result stays null when the answer carries no list.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class QueryEntranceComBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String comName;
        private String orgId;

        public String getComName() {
            return comName;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}
