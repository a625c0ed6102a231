package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class RepairListBean extends MvpDataResponse {
}
