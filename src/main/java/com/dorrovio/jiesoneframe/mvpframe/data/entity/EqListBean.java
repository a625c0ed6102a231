package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqListBean extends MvpDataResponse {
}
