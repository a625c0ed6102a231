/*
 * Lists communities, each with a comId, a comName and two flags, isCustomTime and isMoreManage.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class Query_position_Community_Bean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String comId;
        private String comName;
        /**
         * Both flags are strings rather than booleans, so callers compare their text; each is null
         * when the answer leaves it out.
         */
        private String isCustomTime;
        private String isMoreManage;

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getIsCustomTime() {
            return isCustomTime;
        }

        public String getIsMoreManage() {
            return isMoreManage;
        }
    }
}
