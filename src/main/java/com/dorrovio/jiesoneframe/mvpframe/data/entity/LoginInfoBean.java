/*
 * Wraps the signed-in employee in the common envelope. Only the work status and the image can
 * change after parsing, through their setters, so a kept copy can be updated without a new login.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The signed-in employee, as the login answers it and LoginInfoPrefs keeps it.
 */
public class LoginInfoBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Not static, so each ResultBean holds a hidden reference to its LoginInfoBean and can only be
     * created through an instance of it.
     */
    public class ResultBean {

        private String tenantId;
        private String empId;
        private String empName;
        private String phone;
        private String empPassword;
        private String empImage;
        private String empSex;
        private String posName;
        private String workStatus;
        private String imName;
        private String imPwd;

        public String getTenantId() {
            return tenantId;
        }

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmpPassword() {
            return empPassword;
        }

        public String getEmpImage() {
            return empImage;
        }

        /**
         * Lets a changed avatar be written into the kept bean; nothing checks the value.
         */
        public void setEmpImage(String empImage) {
            this.empImage = empImage;
        }

        public String getEmpSex() {
            return empSex;
        }

        public String getPosName() {
            return posName;
        }

        /**
         * "1" at work, "0" resting.
         */
        public String getWorkStatus() {
            return workStatus;
        }

        /**
         * Accepts any string; keeping it to "1" or "0" is the caller's job, since the getter
         * passes the value through unchanged.
         */
        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getImName() {
            return imName;
        }

        public String getImPwd() {
            return imPwd;
        }
    }
}
