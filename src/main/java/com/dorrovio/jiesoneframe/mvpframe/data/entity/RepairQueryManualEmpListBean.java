package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class RepairQueryManualEmpListBean extends MvpDataResponse {
}
