/*
 * Wraps the base response with a list of asset detail records as its result; the list stays null
 * if never set.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class GetAssetDataListBean extends MvpDataResponse {

    private List<AssetDataDetailtemBean> result;

    public List<AssetDataDetailtemBean> getResult() {
        return result;
    }

    public void setResult(List<AssetDataDetailtemBean> result) {
        this.result = result;
    }
}
