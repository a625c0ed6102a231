/*
 * Holds the top-level ResultBean categories, each with an id, a name and a list of ItemBeanX
 * children.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The repair categories, three levels deep: each level's item holds the one below.
 */
public class QueryRepairTypeBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private List<ItemBeanX> item;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ItemBeanX> getItem() {
            return item;
        }

        public static class ItemBeanX {
            private String id;
            private String name;
            /**
             * ItemBeanX lists ItemBeanX, so the type itself allows any depth; how many levels
             * appear depends only on the data, and the bottom level's item list is null or empty.
             */
            private List<ItemBeanX> item;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ItemBeanX> getItem() {
                return item;
            }
        }
    }
}
