package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class RepairQueryEmpListBean extends MvpDataResponse {
}
