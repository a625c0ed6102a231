/*
 * Holds the two buttons offered for a record under result, left and rigth, each a shown name and
 * an int operation id.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

/**
 * The operations offered on a record: left and right button, each a name and an operation id.
 */
public class DecorateOperateBtnBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BtnBean left;
        /**
         * Either button is null when the answer omits it.
         */
        private BtnBean rigth;

        public BtnBean getLeft() {
            return left;
        }

        public BtnBean getRigth() {
            return rigth;
        }
    }

    public static class BtnBean {
        private String name;
        /**
         * An int, so it reads 0 when the answer omits it.
         */
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
