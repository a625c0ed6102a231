package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SubjectRateInfoBean extends MvpDataResponse {
}
