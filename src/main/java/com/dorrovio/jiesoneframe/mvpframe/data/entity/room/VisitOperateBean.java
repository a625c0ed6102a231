package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

/**
 * A server response naming two actions, left and rigth. Each is an OperateBean that pairs a
 * display name with an operateId.
 */
public class VisitOperateBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private OperateBean left;
        /**
         * Spelled rigth, as its getter is, so code reading it must call getRigth.
         */
        private OperateBean rigth;

        public OperateBean getLeft() {
            return left;
        }

        public OperateBean getRigth() {
            return rigth;
        }
    }

    public static class OperateBean {

        private String name;
        private String operateId;

        public String getName() {
            return name;
        }

        public String getOperateId() {
            return operateId;
        }
    }
}
