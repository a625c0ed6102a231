/*
 * Lists units, each pairing a unitCode with a unitName; unlike the building, community and room
 * lists, the key here is a code rather than an id.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class Query_position_Unit_Bean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String unitCode;
        private String unitName;

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
