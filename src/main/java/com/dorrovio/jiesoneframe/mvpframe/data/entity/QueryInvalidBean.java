package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QueryInvalidBean extends MvpDataResponse {
}
