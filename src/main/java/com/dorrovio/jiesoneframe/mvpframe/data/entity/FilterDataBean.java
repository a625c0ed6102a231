/*
 * Models a two-level tree of areas or departments. Each top node holds its own fields and a list
 * of SubsBean children, whose subs field is plain text, so the tree stops at that level. Fields
 * are public and both classes are Serializable, so a node and its children can be serialized as
 * one object. isSelected carries selection state that starts false.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterDataBean implements Serializable{

    /**
     * dCreateTime : null
     * subs : [{"ID":823,"title":"渠道开拓1部","subs":null,"dCreateTime":null,"iLevel":2,"iPropertyCompanyID":3,"iParentID":203},{"ID":827,"title":"渠道开拓3部","subs":null,"dCreateTime":null,"iLevel":2,"iPropertyCompanyID":3,"iParentID":203}]
     * iLevel : 1
     * ID : 203
     * iPropertyCompanyID : 0
     */

    public String dCreateTime;//区域/部门时间
    public String title;//名称
    public int iLevel;//等级
    public int ID;//区域/部门ID
    public int iPropertyCompanyID;
    public int iParentID;
    public ArrayList<SubsBean> subs;
    public boolean isSelected=false;
    public static class SubsBean implements Serializable {
        /**
         * ID : 823
         * title : 渠道开拓1部
         * subs : null
         * dCreateTime : null
         * iLevel : 2
         * iPropertyCompanyID : 3
         * iParentID : 203
         */
        public boolean isSelected=false;
        public int ID;
        public String title;
        public String subs;
        public String dCreateTime;
        public int iLevel;
        public int iPropertyCompanyID;
        public int iParentID;
    }
}
