/*
 * Pairs one shop item from MxCardShopListRspBean with a quantity held as text, so a caller parses
 * num before doing any arithmetic. The class is Serializable, which works only if the item type it
 * holds is serializable too.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

public class MxCardAddShopListItemBean implements Serializable {
    //购物车商品列表中商品的信息（添加的时候）
    private MxCardShopListRspBean.ShopItemBean shopItemBean;
    //商品的数量
    private String num;

    public MxCardShopListRspBean.ShopItemBean getShopItemBean() {
        return shopItemBean;
    }

    public void setShopItemBean(MxCardShopListRspBean.ShopItemBean shopItemBean) {
        this.shopItemBean = shopItemBean;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
