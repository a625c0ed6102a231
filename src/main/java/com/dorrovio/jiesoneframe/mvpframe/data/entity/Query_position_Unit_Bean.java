package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class Query_position_Unit_Bean extends MvpDataResponse {
}
