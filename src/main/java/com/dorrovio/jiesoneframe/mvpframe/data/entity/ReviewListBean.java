package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class ReviewListBean extends MvpDataResponse {
}
