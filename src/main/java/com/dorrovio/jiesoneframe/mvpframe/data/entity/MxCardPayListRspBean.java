package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class MxCardPayListRspBean extends MvpDataResponse {
}
