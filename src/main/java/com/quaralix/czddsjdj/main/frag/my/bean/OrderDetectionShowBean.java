/*
 * Holds what a check screen shows for four areas: network, server, location and driver status.
 * Each area has an enabled flag, a short text and a detail text. Unlike the other beans here, its
 * fields carry no @ParamName. Each of the twelve setters stores its value and then calls
 * notifyPropertyChanged with its own fixed id, so bound views refresh field by field. The
 * constructor assigns directly and notifies nothing.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.ui.bean.BaseBean;

public class OrderDetectionShowBean extends BaseBean{
    //网络
    private boolean netEnable;
    /**
     * These are the network group's short text and detail text, null until set.
     */
    private String netText;
    private String netDetailText;
    //服务器
    private boolean serverEnable;
    private String serverText;
    private String serverDetailText;
    //定位
    private boolean locationEnable;
    private String locationText;
    private String locationDetailText;
    //司机状态
    private boolean driverStatusEnable;
    private String driverStatusEnableText;
    private String driverStatusEnableDetailText;

    public OrderDetectionShowBean() {
    }

    /**
     * Takes the twelve values group by group, in the order flag, text, detail text. The eight
     * String parameters are positional, so swapping two of them compiles and quietly moves text
     * between groups.
     */
    public OrderDetectionShowBean(boolean netEnable, String netText, String netDetailText, boolean serverEnable, String serverText, String serverDetailText, boolean locationEnable, String locationText, String locationDetailText, boolean driverStatusEnable, String driverStatusEnableText, String driverStatusEnableDetailText) {
        this.netEnable = netEnable;
        this.netText = netText;
        this.netDetailText = netDetailText;
        this.serverEnable = serverEnable;
        this.serverText = serverText;
        this.serverDetailText = serverDetailText;
        this.locationEnable = locationEnable;
        this.locationText = locationText;
        this.locationDetailText = locationDetailText;
        this.driverStatusEnable = driverStatusEnable;
        this.driverStatusEnableText = driverStatusEnableText;
        this.driverStatusEnableDetailText = driverStatusEnableDetailText;
    }

    /**
     * Getters return the stored value with no fallback, so unset texts come back null.
     */
    public boolean isNetEnable() {
        return netEnable;
    }

    public void setNetEnable(boolean netEnable) {
        this.netEnable = netEnable;
        // Stores, then notifies. The ids differ per field, so a setter copied without changing its
        // id would notify for the other field.
        notifyPropertyChanged(78);
    }

    public String getNetText() {
        return netText;
    }

    public void setNetText(String netText) {
        this.netText = netText;
        notifyPropertyChanged(79);
    }

    public String getNetDetailText() {
        return netDetailText;
    }

    public void setNetDetailText(String netDetailText) {
        this.netDetailText = netDetailText;
        notifyPropertyChanged(77);
    }

    public boolean isServerEnable() {
        return serverEnable;
    }

    public void setServerEnable(boolean serverEnable) {
        this.serverEnable = serverEnable;
        // Follows the network pattern, with the server group's own three ids.
        notifyPropertyChanged(115);
    }

    public String getServerText() {
        return serverText;
    }

    public void setServerText(String serverText) {
        this.serverText = serverText;
        notifyPropertyChanged(116);
    }

    public String getServerDetailText() {
        return serverDetailText;
    }

    public void setServerDetailText(String serverDetailText) {
        this.serverDetailText = serverDetailText;
        notifyPropertyChanged(114);
    }

    public boolean isLocationEnable() {
        return locationEnable;
    }

    public void setLocationEnable(boolean locationEnable) {
        this.locationEnable = locationEnable;
        // The location group follows the same pattern with its own ids.
        notifyPropertyChanged(67);
    }

    public String getLocationText() {
        return locationText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
        notifyPropertyChanged(68);
    }

    public String getLocationDetailText() {
        return locationDetailText;
    }

    public void setLocationDetailText(String locationDetailText) {
        this.locationDetailText = locationDetailText;
        notifyPropertyChanged(66);
    }

    public boolean isDriverStatusEnable() {
        return driverStatusEnable;
    }

    public void setDriverStatusEnable(boolean driverStatusEnable) {
        this.driverStatusEnable = driverStatusEnable;
        // The driver status group's two text setters below keep the same store-then-notify order.
        notifyPropertyChanged(49);
    }

    public String getDriverStatusEnableText() {
        return driverStatusEnableText;
    }

    public void setDriverStatusEnableText(String driverStatusEnableText) {
        this.driverStatusEnableText = driverStatusEnableText;
        notifyPropertyChanged(51);
    }

    public String getDriverStatusEnableDetailText() {
        return driverStatusEnableDetailText;
    }

    public void setDriverStatusEnableDetailText(String driverStatusEnableDetailText) {
        this.driverStatusEnableDetailText = driverStatusEnableDetailText;
        notifyPropertyChanged(50);
    }

    @Override
    public String toString() {
        // Prints all twelve fields in group order, with booleans unquoted, strings quoted and null
        // shown as null.
        return "OrderDetectionShowBean{" +
                "netEnable=" + netEnable +
                ", netText='" + netText + '\'' +
                ", netDetailText='" + netDetailText + '\'' +
                ", serverEnable=" + serverEnable +
                ", serverText='" + serverText + '\'' +
                ", serverDetailText='" + serverDetailText + '\'' +
                ", locationEnable=" + locationEnable +
                ", locationText='" + locationText + '\'' +
                ", locationDetailText='" + locationDetailText + '\'' +
                ", driverStatusEnable=" + driverStatusEnable +
                ", driverStatusEnableText='" + driverStatusEnableText + '\'' +
                ", driverStatusEnableDetailText='" + driverStatusEnableDetailText + '\'' +
                '}';
    }
}
