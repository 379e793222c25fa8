/*
 * Holds one colour choice that is built in code through the three-argument constructor and passed
 * around as a Parcelable; writeToParcel and the Parcel constructor move id, colorRes and colorText
 * in that order.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A car colour of the fixed local list: its id, the drawable of its swatch and its name. The name
 * is what registration sends.
 */
public class CarColorBean extends BaseBean implements Parcelable {
    private int id;
    /**
     * A drawable resource id; it travels as a plain int, so it only makes sense against the same
     * app's resources.
     */
    private int colorRes;
    private String colorText;

    public CarColorBean(int id, int colorRes, String colorText) {
        this.id = id;
        this.colorRes = colorRes;
        this.colorText = colorText;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CarColorBean(Parcel in) {
        id = in.readInt();
        // The two ints come before the string, matching the write side; swapping them would
        // silently exchange id and colorRes.
        colorRes = in.readInt();
        colorText = in.readString();
    }

    /**
     * Used by Android to rebuild a colour from a Parcel and to create typed arrays of colours.
     */
    public static final Creator<CarColorBean> CREATOR = new Creator<CarColorBean>() {
        @Override
        public CarColorBean createFromParcel(Parcel in) {
            return new CarColorBean(in);
        }

        @Override
        public CarColorBean[] newArray(int size) {
            return new CarColorBean[size];
        }
    };

    public int getColorRes() {
        return colorRes;
    }

    public String getColorText() {
        return colorText;
    }

    @Override
    public String toString() {
        return "CarColorBean{" +
                "id=" + id +
                ", colorRes=" + colorRes +
                ", colorText='" + colorText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(colorRes);
        dest.writeString(colorText);
    }
}
