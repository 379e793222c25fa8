/*
 * One row type shared by orders and system messages in the home list. The fields filled from the
 * answer have getters only, while showType and rangeMillis have setters, so list code can tag each
 * row and stamp the time it sorts by. Fields the answer leaves out keep their Java defaults, 0 or
 * null.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One row of the home list, either an order or a system message. showType (1 order, 2 message)
 * and rangeMillis (the time the list is sorted by) are set locally.
 */
public class MainCyBean extends BaseBean {
    /**
     * Starts at 0, which is neither 1 nor 2, until setShowType is called.
     */
    private int showType;
    /**
     * 0 until setRangeMillis runs, so a row that is never stamped sorts as if its time were 0.
     */
    private long rangeMillis;
    private int id;
    private int sysId;
    /**
     * createTime and setouttime are longs, so either one can be copied into rangeMillis unchanged.
     */
    private long createTime;
    private long setouttime;
    private String url;
    private String title;
    private String content;
    private String destination;
    private String reservation_address;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getRangeMillis() {
        return rangeMillis;
    }

    public void setRangeMillis(long rangeMillis) {
        this.rangeMillis = rangeMillis;
    }

    public int getId() {
        return id;
    }

    public int getSysId() {
        return sysId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSetouttime() {
        return setouttime;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDestination() {
        return destination;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    @Override
    public String toString() {
        return "MainCyBean{" +
                "showType=" + showType +
                ", rangeMillis=" + rangeMillis +
                ", id=" + id +
                ", sysId=" + sysId +
                ", createTime=" + createTime +
                ", setouttime=" + setouttime +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", destination='" + destination + '\'' +
                ", reservation_address='" + reservation_address + '\'' +
                '}';
    }
}
