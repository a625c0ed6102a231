package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SearchEntryShopItemResponseBean extends MvpDataResponse {
}
