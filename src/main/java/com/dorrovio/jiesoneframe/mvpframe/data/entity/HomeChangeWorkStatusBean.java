package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HomeChangeWorkStatusBean extends MvpDataResponse {
}
