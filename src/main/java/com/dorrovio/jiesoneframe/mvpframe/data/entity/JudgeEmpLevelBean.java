/*
 * Wraps the level check in the common envelope; isLowLevel stays text, so callers compare it with
 * "1", and it is null when the key is missing.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * Answer of judgeEmpLevel: isLowLevel 1 for an employee who manages no one.
 */
public class JudgeEmpLevelBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String isLowLevel;

        public String getIsLowLevel() {
            return isLowLevel;
        }
    }
}
