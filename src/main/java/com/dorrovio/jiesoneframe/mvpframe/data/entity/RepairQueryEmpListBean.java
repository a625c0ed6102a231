/*
 * Wraps one page of staff: a last-page flag and a list of PropertyPersonnelInfoBean.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class RepairQueryEmpListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Reads false when absent, which a pager would take as more to load.
         */
        private boolean isLastPage;
        private List<PropertyPersonnelInfoBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<PropertyPersonnelInfoBean> getList() {
            return list;
        }
    }
}
