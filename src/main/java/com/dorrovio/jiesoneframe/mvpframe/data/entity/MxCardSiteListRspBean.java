package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class MxCardSiteListRspBean extends MvpDataResponse {
}
