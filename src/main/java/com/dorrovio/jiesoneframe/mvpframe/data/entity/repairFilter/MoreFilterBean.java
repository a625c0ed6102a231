/*
 * Bundles twelve filter selections into one Serializable object, each selection an id-and-name
 * FilterBean. Every slot getter returns a fresh empty FilterBean when the slot is null.
 * FilterBean's own getters turn a null id or name into "". So a caller can write
 * getRoomBean().getId() on a new MoreFilterBean and get "" without any null check. The fallback
 * objects are never stored back, so any change to a slot has to go through its setter.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter;

import java.io.Serializable;

public class MoreFilterBean implements Serializable {

    private FilterBean timeBean;  //日期
    private FilterBean typeBean;  //类型
    private FilterBean statusBean;  //状态
    private FilterBean comBean;    //社区
    private FilterBean buildBean;    //楼栋
    private FilterBean unitBean;    //单元
    private FilterBean roomBean;    //房间


    private FilterBean warnBean;    //告警派工
    private FilterBean pauseBean;    //暂停状态
    private FilterBean evaluateBean;    //投诉
    private FilterBean childNameBean;    //空间
    private FilterBean fixClassBean;

    /**
     * Reads the fields directly rather than through the getters, so an unset slot prints as null
     * instead of as an empty FilterBean.
     */
    @Override
    public String toString() {
        return "MoreFilterBean{" +
                "timeBean=" + timeBean +
                ", typeBean=" + typeBean +
                ", statusBean=" + statusBean +
                ", comBean=" + comBean +
                ", buildBean=" + buildBean +
                ", unitBean=" + unitBean +
                ", roomBean=" + roomBean +
                ", warnBean=" + warnBean +
                ", pauseBean=" + pauseBean +
                ", evaluateBean=" + evaluateBean +
                ", childNameBean=" + childNameBean +
                ", fixClassBean=" + fixClassBean +
                '}';
    }

    /**
     * Each call on an unset slot builds a new FilterBean, so two calls return different objects.
     * Calling setId on the returned object changes nothing held here.
     */
    public FilterBean getFixClassBean() {
        return fixClassBean == null ? new FilterBean() :fixClassBean;
    }

    /**
     * Passing null puts the slot back to unset, after which the getter again returns an empty
     * default.
     */
    public void setFixClassBean(FilterBean fixClassBean) {
        this.fixClassBean = fixClassBean;
    }

    //告警派工
    public FilterBean getWarnBean() {
        return warnBean ==null?new FilterBean():warnBean;
    }

    public void setWarnBean(FilterBean warnBean) {
        this.warnBean = warnBean;
    }

    //暂停状态
    public FilterBean getPauseBean() {
        return pauseBean ==null?new FilterBean():pauseBean;
    }

    public void setPauseBean(FilterBean pauseBean) {
        this.pauseBean = pauseBean;
    }

    //投诉
    public FilterBean getEvaluateBean() {
        return evaluateBean ==null?new FilterBean():evaluateBean;
    }

    public void setEvaluateBean(FilterBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    //空间
    public FilterBean getChildNameBean() {
        return childNameBean ==null?new FilterBean():childNameBean;
    }

    public void setChildNameBean(FilterBean childNameBean) {
        this.childNameBean = childNameBean;
    }

    public FilterBean getTimeBean() {
        return timeBean ==null?new FilterBean():timeBean;
    }

    public void setTimeBean(FilterBean timeBean) {
        this.timeBean = timeBean;
    }

    public FilterBean getTypeBean() {
        return typeBean ==null?new FilterBean():typeBean;
    }

    public void setTypeBean(FilterBean typeBean) {
        this.typeBean = typeBean;
    }

    public FilterBean getStatusBean() {
        return statusBean ==null?new FilterBean():statusBean;
    }

    public void setStatusBean(FilterBean statusBean) {
        this.statusBean = statusBean;
    }

    public FilterBean getComBean() {
        return comBean ==null?new FilterBean():comBean;
    }

    public void setComBean(FilterBean comBean) {
        this.comBean = comBean;
    }

    public FilterBean getBuildBean() {
        return buildBean ==null?new FilterBean():buildBean;
    }

    public void setBuildBean(FilterBean buildBean) {
        this.buildBean = buildBean;
    }

    public FilterBean getUnitBean() {
        return unitBean ==null?new FilterBean():unitBean;
    }

    public void setUnitBean(FilterBean unitBean) {
        this.unitBean = unitBean;
    }

    public FilterBean getRoomBean() {
        return roomBean==null?new FilterBean():roomBean;
    }

    public void setRoomBean(FilterBean roomBean) {
        this.roomBean = roomBean;
    }

    /**
     * One selection as an id and a name. Both getters return "" in place of null, so "" also
     * stands for nothing chosen.
     */
    public static class FilterBean implements Serializable{

        private String name; //名字
        private String id; //ID

        /**
         * Uses the raw fields, so an unset id prints as id='null', not id=''.
         */
        @Override
        public String toString() {
            return "FilterBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Only the read is defaulted; the field itself stays null until setId is called.
         */
        public String getId() {
            return id == null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name ==null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }

}
