/*
 * Wraps one page of inspection-plan devices in result, with isLastPage for paging. Unlike most
 * entries in these beans, each device has setters and a mutable checked flag. Instances can
 * therefore be marked and edited after they arrive, and then passed on whole through
 * serialization.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the devices of an inspection plan, unchecked or checked.
 */
public class EqInspectListDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned; list stays null until assigned.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable: the devices to record travel to the result screen in an Intent.
         */
        public static class ListBean implements Serializable {
            /**
             * No serialVersionUID is declared, so Java derives one from the class's shape. Every
             * field is a String or boolean, both serializable, and adding a field of a
             * non-serializable type would make writing the object fail.
             */
            private String recordId;
            private String equipId;
            private String equipName;
            private String equipModel;
            private String equipArea;
            private String orgName;
            private String createTime;
            /**
             * Starts false and changes only through setChecked. It is a plain field, so it is part
             * of the serialized state and travels with the object.
             */
            private boolean checked;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getEquipId() {
                return equipId;
            }

            public void setEquipId(String equipId) {
                this.equipId = equipId;
            }

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public void setEquipModel(String equipModel) {
                this.equipModel = equipModel;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public void setEquipArea(String equipArea) {
                this.equipArea = equipArea;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
