/*
 * One row of the list held by MxkRechargeMoneyListBean. payMoney is a primitive double that reads
 * 0.0 when absent, while giveMoney and moneyId are Strings that read null. The sample gives
 * moneyId as the number 0, which is kept here as text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import java.io.Serializable;

public class MxkRechargeListItemBean implements Serializable{

    /**
     * giveMoney : 2017-11-07 11:04:28
     * payMoney : 0
     * moneyId : 0
     */

    private String giveMoney;
    private double payMoney;
    private String moneyId;

    public String getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }
}
