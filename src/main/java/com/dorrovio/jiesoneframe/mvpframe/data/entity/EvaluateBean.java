/*
 * Holds one evaluation: a creation time and a score kept as text, and a list of description
 * strings, each set and read through plain accessors with no checks, so absent fields stay null.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class EvaluateBean {
    private String createTime;
    private List<String> evaluateDesc;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getEvaluateDesc() {
        return evaluateDesc;
    }

    public void setEvaluateDesc(List<String> evaluateDesc) {
        this.evaluateDesc = evaluateDesc;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    private String evaluateScore;

}
