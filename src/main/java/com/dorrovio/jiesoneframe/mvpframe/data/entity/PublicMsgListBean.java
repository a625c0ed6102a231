package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class PublicMsgListBean extends MvpDataResponse {
}
