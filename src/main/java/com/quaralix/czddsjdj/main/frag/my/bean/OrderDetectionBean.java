/*
 * Holds the result of a server-side order check: an int named fail, the order type, a
 * start-and-end text, a millOrder text and a failure reason. Each field is tagged with a
 * @ParamName equal to its field name. Every setter sends a change notification with its own fixed
 * id, so bound views can follow an update to any field.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 服务器订单分配详情检测信息
 */

public class OrderDetectionBean extends BaseBean{
    @ParamName("fail")                  private int fail;
    @ParamName("orderType")             private String orderType;
    @ParamName("startAndEnd")           private String startAndEnd;
    @ParamName("millOrder")             private String millOrder;
    @ParamName("failureReason")         private String failureReason;

    public OrderDetectionBean() {
    }

    /**
     * Assigns the fields directly without notifications; listeners hear only of later setter
     * calls.
     */
    public OrderDetectionBean(int fail, String orderType, String startAndEnd, String millOrder, String failureReason) {
        this.fail = fail;
        this.orderType = orderType;
        this.startAndEnd = startAndEnd;
        this.millOrder = millOrder;
        this.failureReason = failureReason;
    }

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
        // Each setter stores first and notifies afterwards, so a listener that reads the getter
        // sees the new value.
        notifyPropertyChanged(58);
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
        notifyPropertyChanged(85);
    }

    public String getStartAndEnd() {
        return startAndEnd;
    }

    public void setStartAndEnd(String startAndEnd) {
        this.startAndEnd = startAndEnd;
        notifyPropertyChanged(124);
    }

    public String getMillOrder() {
        return millOrder;
    }

    public void setMillOrder(String millOrder) {
        this.millOrder = millOrder;
        notifyPropertyChanged(71);
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
        notifyPropertyChanged(59);
    }

    @Override
    public String toString() {
        // fail prints unquoted; the four strings are quoted, and null ones print as null.
        return "OrderDetectionBean{" +
                "fail=" + fail +
                ", orderType='" + orderType + '\'' +
                ", startAndEnd='" + startAndEnd + '\'' +
                ", millOrder='" + millOrder + '\'' +
                ", failureReason='" + failureReason + '\'' +
                '}';
    }
}
