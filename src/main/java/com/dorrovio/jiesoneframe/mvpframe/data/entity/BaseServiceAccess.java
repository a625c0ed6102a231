/*
 * Response whose result groups three lists of EntranceBean and one String, GDTJ; the static
 * ResultBean only stores and returns them, and each is null until set.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class BaseServiceAccess extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<EntranceBean> list1;
        private List<EntranceBean> list2;
        private List<EntranceBean> list3;

        /**
         * Its getter and setter keep the upper-case name GDTJ as it stands.
         */
        private String  GDTJ;

        public List<EntranceBean> getList1 ( ) {
            return list1;
        }

        public void setList1 ( List<EntranceBean> list1 ) {
            this.list1 = list1;
        }

        public List<EntranceBean> getList2 ( ) {
            return list2;
        }

        public void setList2 ( List<EntranceBean> list2 ) {
            this.list2 = list2;
        }

        public List<EntranceBean> getList3 ( ) {
            return list3;
        }

        public void setList3 ( List<EntranceBean> list3 ) {
            this.list3 = list3;
        }

        public String getGDTJ() {
            return GDTJ;
        }

        public void setGDTJ(String GDTJ) {
            this.GDTJ = GDTJ;
        }
    }
}
