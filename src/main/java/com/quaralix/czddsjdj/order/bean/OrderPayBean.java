/*
 * Carries the payment details of an order (record id, service type, pay channel, amount actually
 * paid, an order number string, a coupon id and a coupon amount) and can be passed between Android
 * components as a Parcelable. Setters notify observers through notifyPropertyChanged with a fixed
 * integer each, while both constructors and Parcel reading assign fields directly without
 * notifying. writeToParcel and the Parcel constructor must handle the seven fields in the same
 * order and with the same types, because a Parcel stores bare values without names.
 */
package com.quaralix.czddsjdj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class OrderPayBean extends BaseBean implements Parcelable {

    @ParamName("id")
    private int id;
    @ParamName("serviceType")
    private int serviceType;
    @ParamName("payChannel")
    private int payChannel;
    @ParamName("realPay")
    private double realPay;
    @ParamName("no")
    private String no;
    @ParamName("couponId")
    private int couponId;
    @ParamName("couponAmount")
    private double couponAmount;

    public OrderPayBean() {

    }

    /**
     * Assigns all seven fields directly in declaration order, without notifying. realPay and
     * couponAmount are both doubles, so passing them in swapped order still compiles.
     */
    public OrderPayBean(int id, int serviceType, int payChannel, double realPay, String no, int couponId, double couponAmount) {
        this.id = id;
        this.serviceType = serviceType;
        this.payChannel = payChannel;
        this.realPay = realPay;
        this.no = no;
        this.couponId = couponId;
        this.couponAmount = couponAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(62);
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
        notifyPropertyChanged(117);
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
        notifyPropertyChanged(93);
    }

    public double getRealPay() {
        return realPay;
    }

    public void setRealPay(double realPay) {
        this.realPay = realPay;
        notifyPropertyChanged(99);
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
        notifyPropertyChanged(80);
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
        notifyPropertyChanged(37);
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
        notifyPropertyChanged(36);
    }

    @Override
    public String toString() {
        return "OrderPayBean{" +
                "id=" + id +
                ",serviceType=" + serviceType +
                ", payChannel=" + payChannel +
                ", realPay=" + realPay +
                ", no='" + no + '\'' +
                ", couponId=" + couponId +
                ", couponAmount=" + couponAmount +
                '}';
    }


    /**
     * Reads int, int, int, double, String, int, double, which mirrors writeToParcel exactly. A new
     * field must be read here at the same position at which it is written, or every later field is
     * read from the wrong bytes.
     */
    protected OrderPayBean(Parcel in) {
        id = in.readInt();
        serviceType = in.readInt();
        payChannel = in.readInt();
        realPay = in.readDouble();
        no = in.readString();
        couponId = in.readInt();
        couponAmount = in.readDouble();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the bean.
     * createFromParcel passes the work to the Parcel constructor, and newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<OrderPayBean> CREATOR = new Creator<OrderPayBean>() {
        @Override
        public OrderPayBean createFromParcel(Parcel in) {
            return new OrderPayBean(in);
        }

        @Override
        public OrderPayBean[] newArray(int size) {
            return new OrderPayBean[size];
        }
    };

    /**
     * Returning 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and every field is written the same way whatever value it
     * has.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(serviceType);
        dest.writeInt(payChannel);
        dest.writeDouble(realPay);
        dest.writeString(no);
        dest.writeInt(couponId);
        dest.writeDouble(couponAmount);
    }
}
