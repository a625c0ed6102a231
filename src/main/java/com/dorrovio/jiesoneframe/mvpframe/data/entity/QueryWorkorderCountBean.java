package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class QueryWorkorderCountBean extends MvpDataResponse {
}
