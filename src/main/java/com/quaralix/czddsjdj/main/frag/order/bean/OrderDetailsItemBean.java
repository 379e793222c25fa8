/*
 * Pairs one OrderDetailsBean, tagged orderDetail, with a head picture, a charge URL, a concat
 * string and a driver balance. It implements Serializable, as the nested bean does. No setter here
 * sends binding notifications.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.io.Serializable;

/**
 * 类描述： 订单详情item
 */
public class OrderDetailsItemBean extends BaseBean implements Serializable {
    @ParamName("headPic")
    private String headPic;
    @ParamName("chargeUrl")
    private String chargeUrl;
    @ParamName("concat")
    private String concat;
    @ParamName("driverBlance")
    private double driverBlance;
    @ParamName("orderDetail")
    private OrderDetailsBean orderDetailsBean;

   public OrderDetailsItemBean(){}
    /**
     * concat is the second parameter and chargeUrl the third, both Strings, so swapping them at a
     * call site compiles; the body assigns them in a different order, which changes nothing.
     */
    public OrderDetailsItemBean(String headPic, String concat, String chargeUrl,
                                double driverBlance, OrderDetailsBean orderDetailsBean) {
        this.headPic = headPic;
        this.chargeUrl = chargeUrl;
        this.concat = concat;
        this.driverBlance = driverBlance;
        this.orderDetailsBean = orderDetailsBean;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getConcat() {
        return concat;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setDriverBlance(double driverBlance) {
        this.driverBlance = driverBlance;
    }

    public double getDriverBlance() {
        return driverBlance;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * Stores the given order reference itself, so changes made through either reference are
     * shared; notifications from the nested bean's setters come from that bean, not from this one.
     */
    public void setOrderDetailsBean(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
    }

    public OrderDetailsBean getOrderDetailsBean() {
        return orderDetailsBean;
    }

    @Override
    public String toString() {
        // Embeds the nested bean's own toString; a null orderDetailsBean prints as
        // orderDetailsBean=null.
        return "OrderDetailsItemBean{" +
                "headPic='" + headPic + '\'' +
                ", chargeUrl='" + chargeUrl + '\'' +
                ", driverBlance=" + driverBlance +
                ", concat='" + concat + '\'' +
                ", orderDetailsBean=" + orderDetailsBean +
                '}';
    }
}
