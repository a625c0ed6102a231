package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The signed-in employee, as the login answers it and LoginInfoPrefs keeps it.
 */
public class LoginInfoBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public class ResultBean {

        private String tenantId;
        private String empId;

        public String getTenantId() {
            return tenantId;
        }

        public String getEmpId() {
            return empId;
        }
    }
}
