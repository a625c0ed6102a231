package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqInspectListDetailBean extends MvpDataResponse {
}
