/*
 * Wraps a list of ComplaintsBean entries under the complaintsList key, on top of BaseBean.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * 投诉列表
 */

public class ComplaintsListBean extends BaseBean {
    @ParamName("complaintsList")
    private List<ComplaintsBean> complaintsList;

    public ComplaintsListBean() {
    }

    public ComplaintsListBean(List<ComplaintsBean> complaintsList) {

        this.complaintsList = complaintsList;
    }

    public List<ComplaintsBean> getComplaintsList() {
        return complaintsList;
    }

    /**
     * Keeps the given list reference as is, so later edits by the caller show through
     * getComplaintsList; null is stored too.
     */
    public void setComplaintsList(List<ComplaintsBean> complaintsList) {
        this.complaintsList = complaintsList;
    }

    @Override
    public String toString() {
        // List.toString calls each element's toString, giving for example
        // complaintsList=[ComplaintsBean{id=3, title='Late'}].
        return "ComplaintsListBean{" +
                "complaintsList=" + complaintsList +
                '}';
    }
}
