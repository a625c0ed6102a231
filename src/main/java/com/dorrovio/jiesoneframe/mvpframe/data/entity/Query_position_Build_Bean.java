package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class Query_position_Build_Bean extends MvpDataResponse {
}
