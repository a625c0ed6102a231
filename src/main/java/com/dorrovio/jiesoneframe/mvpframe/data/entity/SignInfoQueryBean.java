package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SignInfoQueryBean extends MvpDataResponse {
}
