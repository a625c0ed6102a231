/*
 * Holds the departments under data rather than result, unlike most beans here; each entry gives
 * the org id, its name and its leader's employee id.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The departments a work order can be handed to for collaboration, with their leaders.
 */
public class OrgTreeBean extends MvpDataResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable on its own so a chosen department can be serialized apart from the list.
     */
    public static class DataBean implements Serializable {

        private String orgId;
        private String orgName;
        private String orgLeaderEmployeeId;

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgLeaderEmployeeId() {
            return orgLeaderEmployeeId;
        }
    }
}
