package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QiangDanDetailRspBean extends MvpDataResponse {
}
