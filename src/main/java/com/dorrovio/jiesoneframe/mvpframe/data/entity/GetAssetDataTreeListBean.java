/*
 * Wraps the base response with a flat list of tree items. As the sample shows, each item carries
 * its own level, such as 2 or 3, instead of nested children.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class GetAssetDataTreeListBean extends MvpDataResponse {


    /**
     * result : [{"ID":39,"title":"应急灯9","level":2},{"ID":8,"title":"八号柜1","level":3},{"ID":6,"title":"六号柜","level":3}]
     */

    private List<AssetDataTreeItemBean> result;

    public List<AssetDataTreeItemBean> getResult() {
        return result;
    }

    public void setResult(List<AssetDataTreeItemBean> result) {
        this.result = result;
    }

}
