package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HouseHouseListRspBean extends MvpDataResponse {
}
