/*
 * Holds the start and end latitude and longitude of a trip as four private doubles; the class
 * declares no methods of its own to read or set them.
 */
package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.ui.bean.BaseBean;

public class TakeOrderTripBean extends BaseBean {


    private double startLatitude;        //开始纬度
    private double endLatitude;        //结束纬度
    private double startLongitude;        //开始经度
    private double endLongitude;        //结束经度
}
