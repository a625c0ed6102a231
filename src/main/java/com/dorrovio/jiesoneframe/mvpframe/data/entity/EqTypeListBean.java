package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqTypeListBean extends MvpDataResponse {
}
