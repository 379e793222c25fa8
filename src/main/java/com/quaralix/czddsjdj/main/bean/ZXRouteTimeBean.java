package com.quaralix.czddsjdj.main.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One departure time of a route. check is local: it marks the time chosen for listening, and its
 * setter notifies the binding under the id of "check" (22).
 */
public class ZXRouteTimeBean extends BaseBean {
    private String startTime;
    private boolean check;

    public String getStartTime() {
        return startTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(22);
    }

    @Override
    public String toString() {
        return "ZXRouteTimeBean{" +
                "startTime='" + startTime + '\'' +
                ", check=" + check +
                '}';
    }
}
