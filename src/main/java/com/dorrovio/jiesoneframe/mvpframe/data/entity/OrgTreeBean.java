package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class OrgTreeBean extends MvpDataResponse {

    public class DataBean {

        private String orgId;
        private String orgLeaderEmployeeId;

        public String getOrgId() {
            return orgId;
        }

        public String getOrgLeaderEmployeeId() {
            return orgLeaderEmployeeId;
        }
    }
}
