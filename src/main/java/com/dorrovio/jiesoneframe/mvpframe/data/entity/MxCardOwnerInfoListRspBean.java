/*
 * Lists card owners with their room and balance; balance arrives as text, so any arithmetic on it
 * needs parsing that can fail on empty or malformed values.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class MxCardOwnerInfoListRspBean extends MvpDataResponse {
    private List<MxCardOwnerInfoItemBean> result;
    public List<MxCardOwnerInfoItemBean> getResult() { return result; }

    public static class MxCardOwnerInfoItemBean {
        private String name;
        private String roomName;
        private String balance;
        public String getName() { return name; }
        public String getRoomName() { return roomName; }
        public String getBalance() { return balance; }
    }
}
