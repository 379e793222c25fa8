/*
 * A data-bound row of order details, holding a type code, a title, an optional trailing title and
 * a detail text. The fields are filled through either constructor or through the setters. Each
 * setter stores its value and then notifies listeners with a fixed property id, so bound views
 * refresh. The constructors set the fields without notifying anyone.
 */
package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.ui.bean.BaseBean;

public class TakeOrderDetailBean extends BaseBean {

    private int type;
    private String title;
    private String titleEnd;
    private String detail;

    /**
     * Leaves titleEnd null, for rows that have no trailing title.
     */
    public TakeOrderDetailBean(int type, String title, String detail) {
        this.type = type;
        this.title = title;
        this.detail = detail;
    }

    public TakeOrderDetailBean(int type, String title, String titleEnd, String detail) {
        this.type = type;
        this.title = title;
        this.titleEnd = titleEnd;
        this.detail = detail;
    }

    public TakeOrderDetailBean() {
    }

    public int getType() {
        return type;
    }

    /**
     * The notification comes after the assignment, so a listener that reads getType sees the new
     * value.
     */
    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(134);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(130);
    }

    public String getTitleEnd() {
        return titleEnd;
    }

    public void setTitleEnd(String titleEnd) {
        this.titleEnd = titleEnd;
        notifyPropertyChanged(131);

    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyPropertyChanged(40);

    }

    @Override
    public String toString() {
        return "TakeOrderDetailBean{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", titleEnd='" + titleEnd + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
