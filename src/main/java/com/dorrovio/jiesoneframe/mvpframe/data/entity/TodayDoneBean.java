package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class TodayDoneBean extends MvpDataResponse {
}
