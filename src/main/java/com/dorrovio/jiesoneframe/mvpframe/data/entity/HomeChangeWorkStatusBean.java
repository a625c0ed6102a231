/*
 * Wraps the new status in result as an int, and an unassigned status reads as 0, the same value as
 * resting.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * Answer of changeStatus: the employee's new work status (1 working, 0 resting).
 */
public class HomeChangeWorkStatusBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
