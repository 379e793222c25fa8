/*
 * Carries the settings of one date prompt into a page as a Parcelable. Every value is set once
 * through the six-argument constructor. writeToParcel writes the two ints and then the four
 * strings, and the Parcel constructor reads them back in that order, so the page gets the same
 * values the caller packed.
 */
package com.quaralix.czddsjdj.main.frag.cygo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One date prompt: the date type reported back on confirm, an image resource, the content text,
 * cancel and confirm texts, and the fragment tag used to hide the page.
 */
public class RegisterDateParams extends BaseBean implements Parcelable {
    /**
     * Carried through the parcel unchanged; nothing here interprets its value.
     */
    private int dateType;
    /**
     * A resource id, so it is meaningful only against this app's resources.
     */
    private int picRes;
    private String content;
    private String cancelText;
    private String confirmText;
    private String tag;

    public RegisterDateParams(int dateType, int picRes, String content, String cancelText, String confirmText, String tag) {
        this.dateType = dateType;
        this.picRes = picRes;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.tag = tag;
    }

    /**
     * Reads in the order writeToParcel writes: two ints, then four strings.
     */
    protected RegisterDateParams(Parcel in) {
        dateType = in.readInt();
        picRes = in.readInt();
        content = in.readString();
        cancelText = in.readString();
        confirmText = in.readString();
        tag = in.readString();
    }

    /**
     * Android rebuilds the params from a Parcel through this public static CREATOR.
     */
    public static final Creator<RegisterDateParams> CREATOR = new Creator<RegisterDateParams>() {
        @Override
        public RegisterDateParams createFromParcel(Parcel in) {
            return new RegisterDateParams(in);
        }

        @Override
        public RegisterDateParams[] newArray(int size) {
            return new RegisterDateParams[size];
        }
    };

    public int getDateType() {
        return dateType;
    }

    public int getPicRes() {
        return picRes;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        return "RegisterDateParams{" +
                "dateType=" + dateType +
                ", picRes=" + picRes +
                ", content='" + content + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", confirmText='" + confirmText + '\'' +
                ", tag='" + tag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; swapping two of the four strings
        // would not fail, it would only put texts in the wrong places.
        dest.writeInt(dateType);
        dest.writeInt(picRes);
        dest.writeString(content);
        dest.writeString(cancelText);
        dest.writeString(confirmText);
        dest.writeString(tag);
    }
}
