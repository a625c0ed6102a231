package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class OrgTreeBean extends MvpDataResponse {
}
