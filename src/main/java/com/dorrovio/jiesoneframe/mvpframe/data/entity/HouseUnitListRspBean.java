/*
 * Carries a list of house units, each a code and a display name, on top of the status and msg
 * envelope it inherits.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class HouseUnitListRspBean extends MvpDataResponse {

    private List<HouseUnitItemBean> result;

    public List<HouseUnitItemBean> getResult() {
        return result;
    }

    public static class HouseUnitItemBean {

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
