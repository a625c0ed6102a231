package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqInfoDetailRepairListBean extends MvpDataResponse {
}
