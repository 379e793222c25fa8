/*
 * Holds a sub-type's id and name and moves them through a Parcel: writeToParcel writes id and then
 * name, and the Parcel constructor reads them in that order.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * A sub-type (business) of a registration type; it travels inside RegisterTypeBean's parcel.
 */
public class RegisterSmallTypeBean extends BaseBean implements Parcelable {
    private int id;
    private String name;

    public RegisterSmallTypeBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected RegisterSmallTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Used when rebuilding sub-types from a Parcel, one at a time or as typed arrays.
     */
    public static final Creator<RegisterSmallTypeBean> CREATOR = new Creator<RegisterSmallTypeBean>() {
        @Override
        public RegisterSmallTypeBean createFromParcel(Parcel in) {
            return new RegisterSmallTypeBean(in);
        }

        @Override
        public RegisterSmallTypeBean[] newArray(int size) {
            return new RegisterSmallTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RegisterSmallTypeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because this bean is written inside another bean's parcel, a mismatch with the reading
        // side would also shift every value read after it.
        dest.writeInt(id);
        dest.writeString(name);
    }
}
