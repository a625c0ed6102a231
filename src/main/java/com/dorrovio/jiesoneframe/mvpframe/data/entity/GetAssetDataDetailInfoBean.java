/*
 * Wraps the base response with a single asset detail record as its result, which is null until
 * set.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class GetAssetDataDetailInfoBean extends MvpDataResponse {

    private AssetDataDetailtemBean result;

    public AssetDataDetailtemBean getResult() {
        return result;
    }

    public void setResult(AssetDataDetailtemBean result) {
        this.result = result;
    }
}
