/*
 * Describes one stop on a route: its address, coordinates, passenger contact, arrival time, type,
 * completion flag and passenger list, plus two UI flags for a selectable list. Fields marked
 * ParamName map to parameters of the same name, while check and checkVisible carry no such
 * mapping. The bean moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR rebuilds instances from a
 * parcel through that constructor.
 */
package com.quaralix.czddsjdj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.List;

public class WayPointBean extends BaseBean implements Parcelable {
    @ParamName("id")
    private int id;
    @ParamName("pointAddress")
    private String pointAddress;      //途经点地址
    @ParamName("pointAddressDetail")
    private String pointAddressDetail;      //途经点地址详细
    @ParamName("pointLatitude")
    private double pointLatitude;     //坐标纬度
    @ParamName("pointLongitude")
    private double pointLongitude;      //坐标经度
    @ParamName("phone")
    private String phone;                   //乘客电话
    @ParamName("name")
    private String name;                    //乘客姓名
    /**
     * Boxed so it can be null when no arrival time is known; writeToParcel encodes that null with
     * a flag byte.
     */
    @ParamName("pointTime")
    private Long pointTime;                    //到达途经点时间
    @ParamName("pointType")
    private int pointType;                    //途经点类型
    @ParamName("pass")
    private int pass;                    //是否完成
    /**
     * Selection state for a list row. It has no ParamName mapping, but it is still written to the
     * parcel, and its setter notifies bound views.
     */
    private boolean check;
    /**
     * Whether the row's selection control is shown; it is handled the same way as check.
     */
    private boolean checkVisible;

    @ParamName("passengers")
    private List<Passenger> passengers;  //乘客列表

    public WayPointBean() {
    }

    /**
     * Assigns every field as given, keeping the passed passenger list reference, and does not
     * notify listeners.
     */
    public WayPointBean(int id, String pointAddress, String pointAddressDetail, double pointLatitude, double pointLongitude, String phone, String name, Long pointTime, int pointType, int pass, boolean check, boolean checkVisible, List<Passenger> passengers) {
        this.id = id;
        this.pointAddress = pointAddress;
        this.pointAddressDetail = pointAddressDetail;
        this.pointLatitude = pointLatitude;
        this.pointLongitude = pointLongitude;
        this.phone = phone;
        this.name = name;
        this.pointTime = pointTime;
        this.pointType = pointType;
        this.pass = pass;
        this.check = check;
        this.checkVisible = checkVisible;
        this.passengers = passengers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
    }

    public String getPointAddressDetail() {
        return pointAddressDetail;
    }

    public void setPointAddressDetail(String pointAddressDetail) {
        this.pointAddressDetail = pointAddressDetail;
    }

    public double getPointLatitude() {
        return pointLatitude;
    }

    public void setPointLatitude(double pointLatitude) {
        this.pointLatitude = pointLatitude;
    }

    public double getPointLongitude() {
        return pointLongitude;
    }

    public void setPointLongitude(double pointLongitude) {
        this.pointLongitude = pointLongitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPointTime() {
        return pointTime;
    }

    public void setPointTime(Long pointTime) {
        this.pointTime = pointTime;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Only check and checkVisible notify listeners; changes made through the other setters are
        // not announced to bound views.
        notifyPropertyChanged(22);
    }

    public boolean isCheckVisible() {
        return checkVisible;
    }

    public void setCheckVisible(boolean checkVisible) {
        this.checkVisible = checkVisible;
        notifyPropertyChanged(23);
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Each write must match a read at the same
        // position in the Parcel constructor, or every later field is read from the wrong bytes.
        dest.writeInt(this.id);
        dest.writeString(this.pointAddress);
        dest.writeString(this.pointAddressDetail);
        dest.writeDouble(this.pointLatitude);
        dest.writeDouble(this.pointLongitude);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        // A Long cannot be written as null directly, so a flag byte goes first: 0 means null and
        // nothing follows, 1 means a long value follows.
        if (this.pointTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.pointTime);
        }
        dest.writeInt(this.pointType);
        dest.writeInt(this.pass);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checkVisible ? (byte) 1 : (byte) 0);
        // Each Passenger is written through its own Parcelable code; a null list is written as a
        // marker that the reader turns back into null.
        dest.writeTypedList(this.passengers);
    }

    /**
     * Mirrors writeToParcel step by step, so adding a field means adding it at the same position
     * in both methods.
     */
    protected WayPointBean(Parcel in) {
        this.id = in.readInt();
        this.pointAddress = in.readString();
        this.pointAddressDetail = in.readString();
        this.pointLatitude = in.readDouble();
        this.pointLongitude = in.readDouble();
        this.phone = in.readString();
        this.name = in.readString();
        // Reads the flag byte first. For example, a pointTime of 1700 was written as flag 1 then
        // the long 1700 and is restored as Long 1700; a null was written as 0 alone and stays
        // null.
        if (in.readByte() == 0) {
            this.pointTime = null;
        } else {
            this.pointTime = in.readLong();
        }
        this.pointType = in.readInt();
        this.pass = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.check = in.readByte() != 0;
        this.checkVisible = in.readByte() != 0;
        // Builds a new ArrayList through Passenger.CREATOR, so the restored bean holds a fresh
        // list rather than the sender's.
        this.passengers = in.createTypedArrayList(Passenger.CREATOR);
    }

    /**
     * Required by the Parcelable contract: Android finds this static field by name to recreate
     * single beans and arrays of them.
     */
    public static final Parcelable.Creator<WayPointBean> CREATOR = new Parcelable.Creator<WayPointBean>() {
        @Override
        public WayPointBean createFromParcel(Parcel source) {
            return new WayPointBean(source);
        }

        @Override
        public WayPointBean[] newArray(int size) {
            return new WayPointBean[size];
        }
    };

    @Override
    public String toString() {
        return "WayPointBean{" +
                "id=" + id +
                ", pointAddress='" + pointAddress + '\'' +
                ", pointAddressDetail='" + pointAddressDetail + '\'' +
                ", pointLatitude=" + pointLatitude +
                ", pointLongitude=" + pointLongitude +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", pointTime=" + pointTime +
                ", pointType=" + pointType +
                ", pass=" + pass +
                ", check=" + check +
                ", checkVisible=" + checkVisible +
                ", passengers=" + passengers +
                '}';
    }
}
