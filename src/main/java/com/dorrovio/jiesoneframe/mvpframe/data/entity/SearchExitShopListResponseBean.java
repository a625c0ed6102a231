package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SearchExitShopListResponseBean extends MvpDataResponse {
}
