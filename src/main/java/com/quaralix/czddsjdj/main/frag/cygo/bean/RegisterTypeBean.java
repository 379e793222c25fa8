/*
 * Describes one registration type with an id, name, remark and a list of RegisterSmallTypeBean
 * sub-types, and can be passed between Android components as a Parcelable. The list is parceled
 * through RegisterSmallTypeBean.CREATOR, so that class must also be Parcelable with matching read
 * and write order.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

import java.util.ArrayList;

public class RegisterTypeBean extends BaseBean implements Parcelable {
    @ParamName("id")
    private int id;
    @ParamName("name")
    private String name;
    @ParamName("remark")
    private String remark;
    @ParamName("item")
    private ArrayList<RegisterSmallTypeBean> smallTypeBeans;

    public RegisterTypeBean() {
    }

    public RegisterTypeBean(int id, String name, String remark, ArrayList<RegisterSmallTypeBean> smallTypeBeans) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.smallTypeBeans = smallTypeBeans;
    }

    /**
     * Reads id, name, remark and then the list, the same order writeToParcel uses. A null list
     * written by writeTypedList comes back as null.
     */
    protected RegisterTypeBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        remark = in.readString();
        smallTypeBeans = in.createTypedArrayList(RegisterSmallTypeBean.CREATOR);
    }

    public static final Creator<RegisterTypeBean> CREATOR = new Creator<RegisterTypeBean>() {
        @Override
        public RegisterTypeBean createFromParcel(Parcel in) {
            return new RegisterTypeBean(in);
        }

        @Override
        public RegisterTypeBean[] newArray(int size) {
            return new RegisterTypeBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this bean.
     */
    public ArrayList<RegisterSmallTypeBean> getSmallTypeBeans() {
        return smallTypeBeans;
    }

    public void setSmallTypeBeans(ArrayList<RegisterSmallTypeBean> smallTypeBeans) {
        this.smallTypeBeans = smallTypeBeans;
    }

    @Override
    public String toString() {
        return "RegisterTypeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", smallTypeBeans=" + smallTypeBeans +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each element through its own writeToParcel, which createTypedArrayList
     * reverses on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeTypedList(smallTypeBeans);
    }
}
