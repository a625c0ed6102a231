package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QiangDanListRspBean extends MvpDataResponse {
}
