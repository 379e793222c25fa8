/*
 * Plain holder for the loading page message and image; its setters only store and notify no
 * observer.
 */
package com.zalnonix.ui.bean;

import android.graphics.drawable.Drawable;

/**
 * Text and picture of the loading page.
 */
public class LoadBean {

    private String msg;
    private Drawable img;

    public LoadBean(String msg, Drawable img) {
        this.msg = msg;
        this.img = img;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }
}
