/*
 * Holds one answer listing assets: result pairs totalCount with the items in list, and each item
 * names a source by id, sn and name, a com by id and name, and an owner.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

public class ChargeAssetListRspBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Reads 0 when the answer omits it, and nothing here ties it to list.size().
         */
        private int totalCount;
        private List<ChargeAssetListBean> list;
        public int getTotalCount() { return totalCount; }
        public List<ChargeAssetListBean> getList() { return list; }
    }

    public static class ChargeAssetListBean {
        private String sourceId;
        private String sourceSn;
        private String sourceName;
        private String comId;
        private String comName;
        private String ownerName;
        public String getSourceId() { return sourceId; }
        public String getSourceSn() { return sourceSn; }
        public String getSourceName() { return sourceName; }
        public String getComId() { return comId; }
        public String getComName() { return comName; }
        public String getOwnerName() { return ownerName; }
    }
}
