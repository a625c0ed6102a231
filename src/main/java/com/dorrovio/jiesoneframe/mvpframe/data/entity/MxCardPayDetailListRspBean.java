package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class MxCardPayDetailListRspBean extends MvpDataResponse {
}
