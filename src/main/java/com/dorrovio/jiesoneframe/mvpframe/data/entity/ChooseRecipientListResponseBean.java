/*
 * Holds one response whose result is a flat list of recipient employees. Each entry carries the
 * employee's id, name and phone, plus the id and name of their organization, and callers reach the
 * entries through getResult and then each entry's getters.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The employees who may receive goods from a warehouse (stocks/common/buler/emp), all in one list.
 */
public class ChooseRecipientListResponseBean extends MvpDataResponse {

    /**
     * Stays null until something assigns it, and this class has no setter for it, so callers
     * should check for null before iterating.
     */
    private List<ChooseRecipientListListItemBean> result;

    public List<ChooseRecipientListListItemBean> getResult() {
        return result;
    }

    /**
     * Phone and org_id can only be read, while id, name and org_name can also be changed after the
     * entry arrives.
     */
    public static class ChooseRecipientListListItemBean {
        private String employee_id;
        private String employee_name;
        private String employee_phone;
        private String org_id;
        private String org_name;

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEmployee_phone() {
            return employee_phone;
        }

        public String getOrg_id() {
            return org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }
    }
}
