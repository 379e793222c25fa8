/*
 * Pairs the driver's details with the car's details, both tagged with @ParamName keys equal to
 * their field names. It only holds the two references and sends no change notifications.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 登录返回信息
 */
public class LoginInfoBean extends BaseBean {
    @ParamName("driverInfo")                private DriverInfoBean driverInfo;             //司机基本信息
    @ParamName("car_base")                  private CarBaseBean  car_base;                 //车辆信息


    public LoginInfoBean(){}

    public LoginInfoBean(DriverInfoBean driverInfo, CarBaseBean car_base) {
        this.driverInfo = driverInfo;
        this.car_base = car_base;
    }

    public void setCar_base(CarBaseBean car_base) {
        this.car_base = car_base;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public CarBaseBean getCar_base() {
        return car_base;
    }

    @Override
    public String toString() {
        // Prints both nested beans through their own toString, so the output shows every driver
        // and car field, or null when a part is unset.
        return "LoginInfoBean{" +
                "driverInfo=" + driverInfo +
                ", car_base=" + car_base +
                '}';
    }
}
