package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class RoomBindListRspBean extends MvpDataResponse {
}
