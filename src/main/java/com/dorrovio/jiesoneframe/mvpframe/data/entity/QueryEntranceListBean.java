package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QueryEntranceListBean extends MvpDataResponse {
}
