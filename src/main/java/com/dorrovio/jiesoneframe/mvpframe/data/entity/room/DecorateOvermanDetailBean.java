/*
 * Holds the workers for one room directly in result, each with company, name, phone, start and end
 * times as text, and a face picture URL.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * The decoration workers of one room.
 */
public class DecorateOvermanDetailBean extends MvpDataResponse {
    /**
     * The list itself, not a wrapper; null when the answer has none, and the getter returns it
     * without copying.
     */
    private List<ListBean> result;

    public List<ListBean> getResult() {
        return result;
    }

    public static class ListBean {
        private String repairmanCompany;
        private String repairmanName;
        private String repairmanPhone;
        private String createTime;
        /**
         * Times are strings as sent, so compare or format them only after parsing.
         */
        private String endTime;
        private String repairmanFaceUrl;

        public String getRepairmanCompany() {
            return repairmanCompany;
        }

        public String getRepairmanName() {
            return repairmanName;
        }

        public String getRepairmanPhone() {
            return repairmanPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRepairmanFaceUrl() {
            return repairmanFaceUrl;
        }
    }
}
