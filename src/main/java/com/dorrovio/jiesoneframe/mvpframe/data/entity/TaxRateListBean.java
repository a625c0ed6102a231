package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class TaxRateListBean extends MvpDataResponse {
}
