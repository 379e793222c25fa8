/*
 * Holds a brand that can be parcelled and placed in an indexed list. The index library reads name
 * through getFieldIndexBy, can write it back through setFieldIndexBy, and passes its pinyin to
 * setFieldPinyinIndexBy. Only id, name and logo go through the parcel.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A car brand. The alphabet index of the brand list sorts and groups brands by name.
 */
public class CarBrandBean extends BaseBean implements Parcelable, IndexableEntity {
    private int id;
    private String name;
    private String logo;
    /**
     * Pinyin of the name, written by the index list; not sent by the server.
     */
    private String pinyin;

    public CarBrandBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CarBrandBean(Parcel in) {
        // pinyin is not read back, so a brand rebuilt from a Parcel has a null pinyin until the
        // index list sets it again.
        id = in.readInt();
        name = in.readString();
        logo = in.readString();
    }

    public static final Creator<CarBrandBean> CREATOR = new Creator<CarBrandBean>() {
        @Override
        public CarBrandBean createFromParcel(Parcel in) {
            return new CarBrandBean(in);
        }

        @Override
        public CarBrandBean[] newArray(int size) {
            return new CarBrandBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // This replaces name itself, so getName and toString afterwards return whatever the index
        // list passed in.
        name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "CarBrandBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same three fields in the same order as the Parcel constructor reads them.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(logo);
    }
}
