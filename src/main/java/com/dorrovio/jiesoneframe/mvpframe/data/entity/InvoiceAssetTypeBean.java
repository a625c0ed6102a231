package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class InvoiceAssetTypeBean extends MvpDataResponse {
}
