package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class HomeImgBean extends MvpDataResponse {
}
