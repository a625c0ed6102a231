/*
 * Wraps one page of staff, a last-page flag and a list of Staff, where each Staff carries identity
 * and contact fields plus a select flag that a screen can toggle.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

public class SelectStaffListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private boolean isLastPage;
        private List<Staff> list;

        /**
         * Named like the field; reads false when the answer omits it.
         */
        public boolean isLastPage() {
            return isLastPage;
        }

        public List<Staff> getList() {
            return list;
        }
    }

    /**
     * Serializable: the chosen staff travel between screens in an Intent.
     */
    public static class Staff implements Serializable {

        /**
         * rid, empName and empImage have setters, so a Staff can be built or edited in code, while
         * empPhone, orgName and workStatus have none and keep the values they arrived with.
         */
        private String rid;
        private String empName;
        private String empImage;
        private String empPhone;
        private String orgName;
        private String workStatus;
        /**
         * Starts false; since it travels with the Serializable Staff, a choice made on one screen
         * is still set when the object reaches the next.
         */
        private boolean select;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmpImage() {
            return empImage;
        }

        public void setEmpImage(String empImage) {
            this.empImage = empImage;
        }

        public String getEmpPhone() {
            return empPhone;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
