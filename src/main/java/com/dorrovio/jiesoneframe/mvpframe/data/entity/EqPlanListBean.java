package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class EqPlanListBean extends MvpDataResponse {
}
