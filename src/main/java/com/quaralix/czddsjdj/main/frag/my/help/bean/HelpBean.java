/*
 * Wraps a list of HelpItemBean, tagged with the name sysProvisions, and groups the string codes
 * "1", "2" and "3" under HelpType.
 */
package com.quaralix.czddsjdj.main.frag.my.help.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

public class HelpBean extends BaseBean {

    @ParamName("sysProvisions")
    private List<HelpItemBean> sysProvisions;

    public HelpBean() {
    }

    public HelpBean(List<HelpItemBean> sysProvisions) {
        this.sysProvisions = sysProvisions;
    }

    public List<HelpItemBean> getSysProvisions() {
        return sysProvisions;
    }

    public void setSysProvisions(List<HelpItemBean> sysProvisions) {
        this.sysProvisions = sysProvisions;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, and a null list prints as "null".
        return "HelpBean{" +
                "sysProvisions=" + sysProvisions +
                "}";
    }

    /**
     * These codes are public and not final, so any code can reassign them.
     */
    public static class HelpType{
        public static String TYPE_ONE = "1";
        public static String TYPE_TWO = "2";
        public static String TYPE_THREE = "3";
    }
}
