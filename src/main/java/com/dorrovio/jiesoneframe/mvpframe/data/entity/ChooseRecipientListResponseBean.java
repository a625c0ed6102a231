package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class ChooseRecipientListResponseBean extends MvpDataResponse {
}
