/*
 * Reply carrying a ResultBean of six int counters. Because they are primitives, a missing key
 * leaves a counter at 0 and never null, so a caller cannot tell an absent count from a real zero.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

import java.io.Serializable;

public class DecorateMessageNumBean extends MvpDataResponse implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The sample lists five counters; fireCount is a sixth that the sample does not show, and it
     * also defaults to 0.
     */
    public static class ResultBean implements Serializable {
        /**
         * This getter and setter sit above the field declarations. Java member order has no
         * effect, so the pair behaves like the others.
         */
        public int getZxjdCount() {
            return zxjdCount;
        }

        public void setZxjdCount(int zxjdCount) {
            this.zxjdCount = zxjdCount;
        }

        /**
         * yxsqCount : 0
         * zxjdCount : 0
         * zgglCount : 0
         * zxsqCount : 0
         * zxtkCount : 0
         */

        private int yxsqCount;
        private int zxjdCount;
        private int zgglCount;
        private int zxsqCount;
        private int zxtkCount;
        private int fireCount;

        public int getYxsqCount() {
            return yxsqCount;
        }

        public void setYxsqCount(int yxsqCount) {
            this.yxsqCount = yxsqCount;
        }

        public int getZgglCount() {
            return zgglCount;
        }

        public void setZgglCount(int zgglCount) {
            this.zgglCount = zgglCount;
        }

        public int getZxsqCount() {
            return zxsqCount;
        }

        public void setZxsqCount(int zxsqCount) {
            this.zxsqCount = zxsqCount;
        }

        public int getZxtkCount() {
            return zxtkCount;
        }

        public void setZxtkCount(int zxtkCount) {
            this.zxtkCount = zxtkCount;
        }

        public int getFireCount() {
            return fireCount;
        }
        public void setFireCount(int fireCount) {
            this.fireCount = fireCount;
        }
    }


}
