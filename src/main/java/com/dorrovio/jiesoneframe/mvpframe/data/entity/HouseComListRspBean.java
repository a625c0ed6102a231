package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HouseComListRspBean extends MvpDataResponse {
}
