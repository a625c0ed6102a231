/*
 * Lists positions as ResultBean entries of three strings, rid, orgAddress and posName.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The user's positions (getEmpPosInfo): each one's rid, organisation and post name.
 */
public class YuangongListInfoBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String rid;
        /**
         * The organisation is carried in orgAddress; there is no separate organisation name field.
         */
        private String orgAddress;
        private String posName;

        public String getRid() {
            return rid;
        }

        public String getOrgAddress() {
            return orgAddress;
        }

        public String getPosName() {
            return posName;
        }
    }
}
