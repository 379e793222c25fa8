/*
 * Holds a car's plate number, color, brand and model type, and LoginInfoBean nests it as car_base.
 * Each field carries a @ParamName equal to its own name. Only the plate and brand setters send
 * change notifications.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

/**
 * 车辆信息
 */
public class CarBaseBean extends BaseBean {
    @ParamName("plate_no")                  private String plate_no;                             //车牌号
    @ParamName("color")                     private String color;                           //颜色
    @ParamName("brand")                     private String brand;                           //汽车品牌
    @ParamName("modelType")                  private String modelType;                         //车辆型号

    public CarBaseBean(){}

    /**
     * The fourth argument, modeltype, goes into modelType; every argument is stored as given,
     * nulls included.
     */
    public CarBaseBean(String plate_no, String color, String brand, String modeltype) {
        this.plate_no = plate_no;
        this.color = color;
        this.brand = brand;
        this.modelType = modeltype;
    }

    public String getPlate_no() {
        return plate_no;
    }

    public void setPlate_no(String plate_no) {
        this.plate_no = plate_no;
        // Tells listeners, with a fixed property id, that the plate changed.
        notifyPropertyChanged(95);
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        // No change notification is sent here, unlike setPlate_no and setBrand.
        this.color = color;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyPropertyChanged(16);
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        // Like setColor, this stores the value without a notification.
        this.modelType = modelType;
    }

    @Override
    public String toString() {
        return "CarBaseBean{" +
                "plate_no='" + plate_no + '\'' +
                ", color='" + color + '\'' +
                ", brand='" + brand + '\'' +
                ", modelType='" + modelType + '\'' +
                '}';
    }
}
