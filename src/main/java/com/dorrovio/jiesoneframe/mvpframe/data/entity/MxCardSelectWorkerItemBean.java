/*
 * Like the goods line, it can only be filled: setters for the name and mobile, no getters, and no
 * check on either value.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

/**
 * One staff member serving a card consumption, as sent in cardConsume's workerArray.
 */
public class MxCardSelectWorkerItemBean implements Serializable {
    private String empName;
    private String mobile;
    public void setEmpName(String empName) { this.empName = empName; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
