/*
 * Wraps result as a flat list of choice entries. The entry type has one pair of fields for each
 * kind of choice plus a shared selected flag. Every field has a setter, so entries can be built or
 * edited locally as well as read. Code that shows one kind must read the matching pair, since the
 * other fields keep their defaults.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * A list of filter choices. The same bean carries projects (orgId, orgName), equipment types
 * (typeId, typeName), inspection categories and plan dates (id, name, mark), and the order
 * categories and states of one position (repairCateCode/Name, statusCode/Name).
 */
public class EqTypeListBean extends MvpDataResponse {

    /**
     * Null until assigned, so a response without result reaches callers as null, not as an empty
     * list.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Fields a given list does not carry stay null. For example, reading typeName on a list of
         * projects yields null rather than an error.
         */
        private String orgId;
        private String orgName;
        private String typeId;
        private String typeName;
        private String id;
        private String name;
        private String mark;
        private String repairCateCode;
        private String repairCateName;
        private String statusCode;
        private String statusName;
        /**
         * False by default for every entry and changed only through setSelected. Nothing here
         * clears the other entries, so whether one or several may be selected is up to the caller.
         */
        private boolean selected;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getRepairCateCode() {
            return repairCateCode;
        }

        public void setRepairCateCode(String repairCateCode) {
            this.repairCateCode = repairCateCode;
        }

        public String getRepairCateName() {
            return repairCateName;
        }

        public void setRepairCateName(String repairCateName) {
            this.repairCateName = repairCateName;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
