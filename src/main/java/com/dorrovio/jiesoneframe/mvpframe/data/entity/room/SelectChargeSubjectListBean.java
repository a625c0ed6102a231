/*
 * Holds a response whose result is a flat list of charge subjects. Each subject has a
 * subjectNumber, a receivedSubjectId and a name, all kept as Strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;
import java.util.List;

public class SelectChargeSubjectListBean extends MvpDataResponse implements Serializable {


    /**
     * Null when the response carries no result, which is not the same as an empty list. The getter
     * returns the stored list itself.
     */
    private List<SelectChargeSubjectItemBean> result;

    public List<SelectChargeSubjectItemBean> getResult() {
        return result;
    }

    public void setResult(List<SelectChargeSubjectItemBean> result) {
        this.result = result;
    }

    /**
     * Has no equals or hashCode override. Two items with the same receivedSubjectId therefore
     * compare as different objects, and both stay in a set.
     */
    public static class SelectChargeSubjectItemBean implements Serializable{

        private String subjectNumber;
        private String receivedSubjectId;
        private String name;

        public String getSubjectNumber() {
            return subjectNumber;
        }

        public void setSubjectNumber(String subjectNumber) {
            this.subjectNumber = subjectNumber;
        }

        public String getReceivedSubjectId() {
            return receivedSubjectId;
        }

        public void setReceivedSubjectId(String receivedSubjectId) {
            this.receivedSubjectId = receivedSubjectId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
