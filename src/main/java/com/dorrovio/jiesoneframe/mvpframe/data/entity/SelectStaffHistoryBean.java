package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SelectStaffHistoryBean extends MvpDataResponse {
}
