package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqPlanDetailBean extends MvpDataResponse {
}
