/*
 * A server response for one user found by a search. It holds the user's name and mobile number, a
 * room given by id, code and name, a balance, and a moneyList of MxkRechargeListItemBean entries,
 * all read through getters only.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class SearchMxkRechargeUserBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private String userName;
        private String mobile;
        private String roomId;
        private String roomCode;
        private String roomName;
        /**
         * The balance is text, so parse it before adding or comparing amounts.
         */
        private String balance;
        private List<MxkRechargeListItemBean> moneyList;
        public String getUserName() { return userName; }
        public String getMobile() { return mobile; }
        public String getRoomId() { return roomId; }
        public String getRoomCode() { return roomCode; }
        public String getRoomName() { return roomName; }
        public String getBalance() { return balance; }
        public List<MxkRechargeListItemBean> getMoneyList() { return moneyList; }
    }
}
