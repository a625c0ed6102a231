package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class YuangongListInfoBean extends MvpDataResponse {
}
