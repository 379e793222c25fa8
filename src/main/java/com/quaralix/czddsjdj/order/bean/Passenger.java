/*
 * Carries a passenger's name and phone between screens as a Parcelable. The protected Parcel
 * constructor and writeToParcel must handle the two strings in the same order, name then phone;
 * swapping either side would swap the values on the other end.
 */
package com.quaralix.czddsjdj.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A passenger at a way point of an intercity order. phone is encrypted as the server sends it.
 */
public class Passenger extends BaseBean implements Parcelable {
    private String name;
    private String phone;

    public Passenger() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Passenger(Parcel in) {
        name = in.readString();
        phone = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild Passenger objects from a Parcel.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            // Only sizes an empty array; its slots start null.
            return new Passenger[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "Passenger{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
    }
}
