package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class StartPageBean extends MvpDataResponse {
}
