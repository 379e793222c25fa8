package com.quaralix.czddsjdj.main.bean;

import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

/**
 * The driver's intercity-line listening mode: -1 all orders, 1 one route with chosen departure
 * times. routeTimes are all departures of the route, checkedRouteTimes the chosen ones.
 */
public class ZXModeBean extends BaseBean {
    private int mode;
    private ZXRouteBean routeBean;
    private List<ZXRouteTimeBean> routeTimes;
    private List<ZXRouteTimeBean> checkedRouteTimes;

    public int getMode() {
        return mode;
    }

    public ZXRouteBean getRouteBean() {
        return routeBean;
    }

    public List<ZXRouteTimeBean> getRouteTimes() {
        return routeTimes;
    }

    public List<ZXRouteTimeBean> getCheckedRouteTimes() {
        return checkedRouteTimes;
    }

    @Override
    public String toString() {
        return "ZXModeBean{" +
                "mode=" + mode +
                ", routeBean=" + routeBean +
                ", routeTimes=" + routeTimes +
                ", checkedRouteTimes=" + checkedRouteTimes +
                '}';
    }
}
