package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;

public class MxCardShopListRspBean extends MvpDataResponse {

    public static class ShopItemBean implements Serializable {
    }
}
