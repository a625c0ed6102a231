/*
 * Wraps one ResultBean holding two OperateBean slots; each OperateBean has an int id, a name and
 * an optional list of ListBean choices whose ids are text.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The operations the server offers on a work order: a left and a right button, the right one
 * possibly with a list of further operations.
 */
public class QueryOperateListBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Either side is null when the answer leaves it out, so a screen must check before showing
         * that button.
         */
        private OperateBean left;
        private OperateBean right;

        public OperateBean getLeft() {
            return left;
        }

        public OperateBean getRight() {
            return right;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class OperateBean {
            /**
             * An int here, while ListBean ids are strings, so the two kinds of id are not
             * interchangeable.
             */
            private int id;
            private String name;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }
        }
    }
}
