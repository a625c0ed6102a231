package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SearchInvoiceAssetBean extends MvpDataResponse {
}
