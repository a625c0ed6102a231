package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class Query_position_Community_Bean extends MvpDataResponse {
}
