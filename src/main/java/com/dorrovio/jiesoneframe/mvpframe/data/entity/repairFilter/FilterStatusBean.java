/*
 * Holds a server answer listing work order states under result, each an id and a name, beside
 * whatever MvpDataResponse itself carries.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

/**
 * The work order states a list can be filtered by.
 */
public class FilterStatusBean extends MvpDataResponse {

    /**
     * Nothing in this class assigns it, so it stays null when the answer has no result.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String statusId;
        private String statusName;

        public String getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        /** FilterPicker labels each option with toString. */
        @Override
        public String toString() {
            // Returns null when statusName was never set.
            return statusName;
        }
    }
}
