/*
 * Lists pay ways, each with a payMode key, a display name and an image address, all as text and
 * read only through getters.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class RoomFeeChoosePayWayListResponseBean extends MvpDataResponse {
    private List<RoomFeeChoosePayWayItemBean> result;
    public List<RoomFeeChoosePayWayItemBean> getResult() { return result; }

    public static class RoomFeeChoosePayWayItemBean {
        private String payMode;
        private String payTypeName;
        private String payTypeImage;
        public String getPayMode() { return payMode; }
        public String getPayTypeName() { return payTypeName; }
        public String getPayTypeImage() { return payTypeImage; }
    }
}
