package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HouseBuildListRspBean extends MvpDataResponse {
}
