/*
 * Holds one selectable city as a name and a code. It is shown in list rows and returned to the
 * caller inside an Intent, so it is Parcelable: the parcel constructor and writeToParcel must keep
 * the same field order. Each setter notifies observers with an id, so bound views refresh when a
 * value changes.
 */
package com.quaralix.czddsjdj.citylocation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class SelectLimitedCityBean extends BaseBean implements Parcelable {

    /**
     * Rebuilds beans through the parcel constructor, which lets this bean be passed as a
     * Parcelable Intent extra.
     */
    public static final Parcelable.Creator<SelectLimitedCityBean> CREATOR = new Parcelable.Creator<SelectLimitedCityBean>() {
        @Override
        public SelectLimitedCityBean createFromParcel(Parcel in) {
            return new SelectLimitedCityBean(in);
        }

        @Override
        public SelectLimitedCityBean[] newArray(int size) {
            return new SelectLimitedCityBean[size];
        }
    };

    public SelectLimitedCityBean() {
    }

    /**
     * Both values can be null; toString then prints them as null.
     */
    public SelectLimitedCityBean(String cityname, String citycode) {
        this.cityname = cityname;
        this.citycode = citycode;
    }

    @ParamName("cityname")
    private String cityname;

    @ParamName("citycode")
    private String citycode;

    /**
     * Reads cityname and then citycode, the same order writeToParcel writes them. Swapping either
     * side puts the name into the code field.
     */
    protected SelectLimitedCityBean(Parcel in) {
        cityname = in.readString();
        citycode = in.readString();
    }


    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
        // Passes this property's id to observers so any view bound to the name redraws.
        notifyPropertyChanged(28);
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
        notifyPropertyChanged(27);
    }

    @Override
    public String toString() {
        return "SelectLimitedCityBean{" +
                "cityname='" + cityname + '\'' +
                ", citycode='" + citycode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityname);
        dest.writeString(citycode);
    }
}
