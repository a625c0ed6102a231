/*
 * Wraps result as a list of entries, each holding a read-only comId and comName; the list is null
 * until assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class HouseComListRspBean extends MvpDataResponse {

    private List<HouseComItemBean> result;

    public List<HouseComItemBean> getResult() {
        return result;
    }

    public static class HouseComItemBean {

        private String comId;
        private String comName;

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }
    }
}
