package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class MyMessageBean extends MvpDataResponse {
}
