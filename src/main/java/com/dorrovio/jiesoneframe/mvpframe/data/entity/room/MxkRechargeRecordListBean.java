/*
 * Holds one answer of recharge records under result: totalCount and list, each record naming a
 * person, a mobile and a room, with pay, give and left amounts and a creation time.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.util.List;

public class MxkRechargeRecordListBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Reads 0 when omitted, and nothing here ties it to the size of list.
         */
        private int totalCount;
        private List<MxkRechargeRecordItemBean> list;
        public int getTotalCount() { return totalCount; }
        public List<MxkRechargeRecordItemBean> getList() { return list; }
    }

    public static class MxkRechargeRecordItemBean {
        private String name;
        private String mobile;
        private String roomName;
        /**
         * Amounts are strings as sent, such as "100.00", so parse them before adding; nothing
         * checks how leftMoney relates to payMoney and giveMoney.
         */
        private String payMoney;
        private String giveMoney;
        private String leftMoney;
        private String createTime;
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getRoomName() { return roomName; }
        public String getPayMoney() { return payMoney; }
        public String getGiveMoney() { return giveMoney; }
        public String getLeftMoney() { return leftMoney; }
        public String getCreateTime() { return createTime; }
    }
}
