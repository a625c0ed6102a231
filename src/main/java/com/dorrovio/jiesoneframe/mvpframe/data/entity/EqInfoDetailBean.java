/*
 * Detail response for one device: result is a single static ResultBean of thirteen String fields
 * with plain getters and setters. No field is parsed or checked, so values come back exactly as
 * set and any unset field is null.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * 设备详情
 */

public class EqInfoDetailBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String posName;
        private String equipName;
        /**
         * Held as a String; no date parsing happens here, so formatting is left to callers.
         */
        private String receiveTime;
        private String equipId;
        /**
         * orgId and orgName are stored separately, and nothing here checks that they match.
         */
        private String orgId;
        private String equipSpec;
        private String equipMake;
        private String equipArea;
        private String style;
        private String faName;
        /**
         * Stored as text, so leading zeros or separators stay exactly as given.
         */
        private String supplierPhone;
        /**
         * equipModel, equipSpec and equipMake are separate Strings, each set on its own.
         */
        private String equipModel;
        private String orgName;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getEquipId() {
            return equipId;
        }

        public void setEquipId(String equipId) {
            this.equipId = equipId;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getEquipName() {
            return equipName;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getEquipSpec() {
            return equipSpec;
        }

        public void setEquipSpec(String equipSpec) {
            this.equipSpec = equipSpec;
        }

        public String getEquipMake() {
            return equipMake;
        }

        public void setEquipMake(String equipMake) {
            this.equipMake = equipMake;
        }

        public String getEquipArea() {
            return equipArea;
        }

        public void setEquipArea(String equipArea) {
            this.equipArea = equipArea;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getFaName() {
            return faName;
        }

        public void setFaName(String faName) {
            this.faName = faName;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public void setSupplierPhone(String supplierPhone) {
            this.supplierPhone = supplierPhone;
        }

        public String getEquipModel() {
            return equipModel;
        }

        public void setEquipModel(String equipModel) {
            this.equipModel = equipModel;
        }
    }
}
