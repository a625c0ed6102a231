/*
 * Holds one filter option as a typeId and typeName pair. The outer class has no members of its
 * own, so only the nested ResultBean is used, and its setters let options be built in code as well
 * as read.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter;

/**
 * Options of a filter picker: each an id sent to the server and the name shown.
 */
public class FilterTypeBean {

    public static class ResultBean {

        private String typeId;
        private String typeName;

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

        /**
         * The name, which FilterPicker shows as the option's row.
         */
        @Override
        public String toString() {
            // Returns null when typeName was never set.
            return typeName;
        }
    }
}
