package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QueryRepairTypeBean extends MvpDataResponse {
}
