/*
 * Wraps ResultBean, which holds a VersionMesBean with the version number, a forced flag, a
 * download address and a description.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The newest app version the server offers: versionNum is compared with the app's version code.
 */
public class VersionUpdateBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Both this and VersionMesBean are non-static inner classes, so each instance is bound to an
     * enclosing VersionUpdateBean.
     */
    public class ResultBean {

        private VersionMesBean versionMes;

        public VersionMesBean getVersionMes() {
            return versionMes;
        }
    }

    public class VersionMesBean {

        /**
         * Held as text, so it must be converted before comparing with an int version code.
         */
        private String versionNum;
        /**
         * Reads false when absent, so a missing flag never forces an update.
         */
        private boolean versionCompel;
        private String versionUrl;
        private String versionDesc;

        public String getVersionNum() {
            return versionNum;
        }

        public boolean isVersionCompel() {
            return versionCompel;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public String getVersionDesc() {
            return versionDesc;
        }
    }
}
