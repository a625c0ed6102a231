package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class WorkDetailInfoBean_new extends MvpDataResponse {
}
