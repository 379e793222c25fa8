/*
 * Holds one route and moves it through Parcels. writeToParcel writes id, the two address strings,
 * remark and check, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order. Because check is parcelled too, a route's chosen state survives being passed along.
 */
package com.quaralix.czddsjdj.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One intercity route. check is local: it marks the row chosen in the route list, and its setter
 * notifies the binding under the id of "check" (22).
 */
public class ZXRouteBean extends BaseBean implements Parcelable {
    private int id;
    private String startAddressDetail;
    private String endAddressDetail;
    private String remark;
    private boolean check;

    public ZXRouteBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ZXRouteBean(Parcel in) {
        id = in.readInt();
        startAddressDetail = in.readString();
        endAddressDetail = in.readString();
        remark = in.readString();
        // check is stored as one byte; the 1 written by writeToParcel reads back as true, and so
        // would any other non-zero byte.
        check = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by this exact public static name when it rebuilds the bean from a
     * Parcel.
     */
    public static final Creator<ZXRouteBean> CREATOR = new Creator<ZXRouteBean>() {
        @Override
        public ZXRouteBean createFromParcel(Parcel in) {
            return new ZXRouteBean(in);
        }

        @Override
        public ZXRouteBean[] newArray(int size) {
            return new ZXRouteBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // Notifies after the field is set, so bound views that read isCheck get the new value; it
        // fires even when the value did not change.
        notifyPropertyChanged(22);
    }

    @Override
    public String toString() {
        return "ZXRouteBean{" +
                "id=" + id +
                ", startAddressDetail='" + startAddressDetail + '\'' +
                ", endAddressDetail='" + endAddressDetail + '\'' +
                ", remark='" + remark + '\'' +
                ", check=" + check +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor; a field added in only one of the
        // two places would shift every later read.
        dest.writeInt(id);
        dest.writeString(startAddressDetail);
        dest.writeString(endAddressDetail);
        dest.writeString(remark);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
