/*
 * Carries the settings for one registration photo prompt: a picture type and resource, four dialog
 * texts and a tag. As a Parcelable it can be passed between Android components. writeToParcel and
 * the Parcel constructor must handle the seven fields in the same order, two ints followed by five
 * strings. CREATOR links that constructor to the platform's unparceling.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

public class RegisterPhotoParams extends BaseBean implements Parcelable {
    private int picType;
    private int picRes;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;
    private String tag;

    /**
     * This short form sets only picType and tag; picRes stays 0 and the four texts stay null.
     */
    public RegisterPhotoParams(int picType, String tag) {
        this.picType = picType;
        this.tag = tag;
    }

    /**
     * Stores every field as given, with no checks.
     */
    public RegisterPhotoParams(int picType, int picRes, String title, String content, String cancelText, String confirmText, String tag) {
        this.picType = picType;
        this.picRes = picRes;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.tag = tag;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping two string reads
     * would silently put, for example, the title into content.
     */
    protected RegisterPhotoParams(Parcel in) {
        picType = in.readInt();
        picRes = in.readInt();
        title = in.readString();
        content = in.readString();
        cancelText = in.readString();
        confirmText = in.readString();
        tag = in.readString();
    }

    /**
     * Parcelable requires this static field; the platform uses it to rebuild single instances and
     * arrays.
     */
    public static final Creator<RegisterPhotoParams> CREATOR = new Creator<RegisterPhotoParams>() {
        @Override
        public RegisterPhotoParams createFromParcel(Parcel in) {
            return new RegisterPhotoParams(in);
        }

        @Override
        public RegisterPhotoParams[] newArray(int size) {
            return new RegisterPhotoParams[size];
        }
    };

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getPicRes() {
        return picRes;
    }

    public void setPicRes(int picRes) {
        this.picRes = picRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "RegisterPhotoParams{" +
                "picType=" + picType +
                ", picRes=" + picRes +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", confirmText='" + confirmText + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are allowed, because Parcel.writeString records null and readString gives null
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picType);
        dest.writeInt(picRes);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(cancelText);
        dest.writeString(confirmText);
        dest.writeString(tag);
    }
}
