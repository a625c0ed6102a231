package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QueryDetailBean extends MvpDataResponse {
}
