package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class JudgeEmpLevelBean extends MvpDataResponse {
}
