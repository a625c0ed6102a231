/*
 * Wraps a single count in result.num. The count is held as a String, so a caller that needs a
 * number must parse it and handle null or non-numeric text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * How many collaboration orders of a work order are still open.
 */
public class CountTeamWorkOrderNumBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
