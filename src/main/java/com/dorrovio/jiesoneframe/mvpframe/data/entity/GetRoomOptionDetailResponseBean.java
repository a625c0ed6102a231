/*
 * Carries room option lookups inside the base response. Each map sends a code string to a display
 * label, as in the sample where roomStatusMap has the keys 0, 1 and 2. All three maps are plain
 * fields with accessors, and any map the response leaves out stays null.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.Map;

public class GetRoomOptionDetailResponseBean extends MvpDataResponse {


    /**
     * result : {"roomStatusMap":{"1":"启用","0":"停用","2":"测试"},"doorTypeMap":{"1":"绑定","0":"未绑定"}}
     */

    private GetRoomOptionDetailBean result;

    public GetRoomOptionDetailBean getResult() {
        return result;
    }

    public void setResult(GetRoomOptionDetailBean result) {
        this.result = result;
    }

    /**
     * Keys are strings, so a caller holding a numeric code must look it up as text. For example,
     * get("1") finds a label, while get(1) passes an Integer and returns null.
     */
    public static class GetRoomOptionDetailBean {


        /**
         * 1 : 启用
         * 0 : 停用
         * 2 : 测试
         */

        private Map<String, String> roomStatusMap;
        /**
         * 1 : 绑定
         * 0 : 未绑定
         */

        private Map<String, String> doorTypeMap;


        /**
         * No sample is given for this map; like the other two, it is null when the response leaves
         * it out.
         */
        private Map<String, String> roomType;

        public Map<String, String> getRoomStatusMap() {
            return roomStatusMap;
        }

        public void setRoomStatusMap(Map<String, String> roomStatusMap) {
            this.roomStatusMap = roomStatusMap;
        }

        public Map<String, String> getDoorTypeMap() {
            return doorTypeMap;
        }

        public void setDoorTypeMap(Map<String, String> doorTypeMap) {
            this.doorTypeMap = doorTypeMap;
        }

        public Map<String, String> getRoomType() {
            return roomType;
        }

        public void setRoomType(Map<String, String> roomType) {
            this.roomType = roomType;
        }

    }
}
