/*
 * Holds four option lists under result, named status, bay, model and charg, all of one id-and-name
 * item type, so the same picker can show any of them.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

public class CarPortDetailOptionBean extends MvpDataResponse {
    private ResultBean result;
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * Each list stays null when the answer omits it, and each getter returns the list itself
         * rather than a copy.
         */
        private List<CarPortDetailOptionItemBean> statusList;
        private List<CarPortDetailOptionItemBean> bayList;
        private List<CarPortDetailOptionItemBean> modelList;
        private List<CarPortDetailOptionItemBean> chargList;
        public List<CarPortDetailOptionItemBean> getStatusList() { return statusList; }
        public List<CarPortDetailOptionItemBean> getBayList() { return bayList; }
        public List<CarPortDetailOptionItemBean> getModelList() { return modelList; }
        public List<CarPortDetailOptionItemBean> getChargList() { return chargList; }
    }

    public static class CarPortDetailOptionItemBean {
        private String typeId;
        private String typeName;
        public String getTypeId() { return typeId; }
        public String getTypeName() { return typeName; }

        /** The name, which FilterPicker shows as the option's row. */
        @Override
        public String toString() { return typeName; }
    }
}
