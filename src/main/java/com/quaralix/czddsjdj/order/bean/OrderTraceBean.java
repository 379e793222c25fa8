package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One recorded point of a trip: position and the fix time in milliseconds. Lists of it are saved
 * as JSON and read back with Gson or fastjson (which fills it through the setters).
 */
public class OrderTraceBean extends BaseBean {
    private double latitude;
    private double longitude;
    private long time;

    public OrderTraceBean() {
    }

    public OrderTraceBean(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "OrderTraceBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", time=" + time +
                '}';
    }
}
