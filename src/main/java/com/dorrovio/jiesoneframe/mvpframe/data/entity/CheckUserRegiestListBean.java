package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class CheckUserRegiestListBean extends MvpDataResponse {
}
