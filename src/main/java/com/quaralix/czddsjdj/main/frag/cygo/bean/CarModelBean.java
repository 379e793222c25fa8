/*
 * Holds a car model that can be parcelled: writeToParcel and the Parcel constructor move id, name
 * and description in that order, and the fields are read through getters with no setters.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A car model of one brand; description is an optional detail shown after the name.
 */
public class CarModelBean extends BaseBean implements Parcelable {
    private int id;
    private String name;
    /**
     * Optional, so it can be null; a Parcel keeps a null string as null on the way back.
     */
    private String description;

    public CarModelBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CarModelBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    /**
     * Android rebuilds models from a Parcel through this public static CREATOR.
     */
    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel in) {
            return new CarModelBean(in);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            return new CarModelBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "CarModelBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor; the two must change together.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
    }
}
