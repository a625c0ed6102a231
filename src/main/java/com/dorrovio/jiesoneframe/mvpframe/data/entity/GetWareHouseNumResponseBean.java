package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class GetWareHouseNumResponseBean extends MvpDataResponse {
}
