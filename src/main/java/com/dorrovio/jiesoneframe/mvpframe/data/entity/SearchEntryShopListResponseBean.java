package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SearchEntryShopListResponseBean extends MvpDataResponse {
}
