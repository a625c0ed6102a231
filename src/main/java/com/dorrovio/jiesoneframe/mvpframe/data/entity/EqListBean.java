/*
 * Wraps one page of ledger equipment in result with the isLastPage flag. Each entry is a mutable,
 * serializable set of five Strings: name, id, model, owning organization id and area.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the equipment ledger.
 */
public class EqListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Defaults to false when never assigned, and list stays null until assigned.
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
         * Serializable: the chosen equipment travels to the fault report in an Intent.
         */
        public static class ListBean implements Serializable {
            /**
             * No serialVersionUID is declared, so Java derives one from the class shape. All five
             * fields are Strings, so the whole entry serializes, and adding a non-serializable
             * field would break that.
             */
            private String equipName;
            private String equipId;
            private String equipModel;
            private String orgId;
            private String equipArea;

            public String getEquipName() {
                return equipName;
            }

            public void setEquipName(String equipName) {
                this.equipName = equipName;
            }

            public String getEquipId() {
                return equipId;
            }

            public void setEquipId(String equipId) {
                this.equipId = equipId;
            }

            public String getEquipModel() {
                return equipModel;
            }

            public void setEquipModel(String equipModel) {
                this.equipModel = equipModel;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public String getEquipArea() {
                return equipArea;
            }

            public void setEquipArea(String equipArea) {
                this.equipArea = equipArea;
            }
        }
    }
}
