/*
 * Holds one cancel option as an integer id and a title; the @ParamName keys are id and title,
 * matching the getter and setter names, not the field names.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;

/**
 * 类描述：取消订单bean
 */
public class OrderCancelBean {
    @ParamName("id")
    private  int cancelId;
    @ParamName("title")
    private String cancelTitle;

/**
 * A no-argument instance starts with id 0 and a null title until the setters run.
 */
public OrderCancelBean(){}
    public OrderCancelBean(int cancelId, String cancelTitle) {
        this.cancelId = cancelId;
        this.cancelTitle = cancelTitle;
    }

    public void setId(int cancelId) {
        this.cancelId = cancelId;
    }

    public int getId() {
        return cancelId;
    }

    public void setTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public String getTitle() {
        return cancelTitle;
    }

    @Override
    public String toString() {
        return "OrderCancelBean{" +
                "id=" + cancelId +
                ", title='" + cancelTitle + '\'' +
                '}';
    }
}
