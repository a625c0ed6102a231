/*
 * One staff entry with a local check flag beside the server fields; phone, position and work
 * status are read-only here, while id, name and image can also be set by callers.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

/**
 * One employee of a staff list. Serializable: the chosen staff travel between screens in an
 * Intent.
 */
public class PropertyPersonnelInfoBean implements Serializable {

    private String empId;
    private String empName;
    private String empImage;
    private String empPhone;
    private String posName;
    private String workStatus;
    /**
     * Defaults to false, and because the class is Serializable the flag travels with the object,
     * so a receiving screen sees which staff were ticked.
     */
    private boolean check;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getPosName() {
        return posName;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
