package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class UploadImageBean extends MvpDataResponse {
}
