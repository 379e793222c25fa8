/*
 * Observable model the action bar binding reads, built in createActionBarView and updated field by
 * field through setActionBarBean.
 */
package com.zalnonix.ui.bean;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

/**
 * Action bar contents: title, left (back) icon, right icon and right text. Bindings observe it,
 * so each setter notifies its BR id (title 130, left 65, right 109, rightTv 110).
 */
public class ActionBarBean extends BaseObservable {

    private String title;
    private Drawable left;
    private Drawable right;
    private String rightTv;

    /**
     * Leaves the right text null.
     */
    public ActionBarBean(String title, Drawable left, Drawable right) {
        this(title, left, null, right);
    }

    /**
     * The constructor sets fields without notifying; bindings read them when the bean is first
     * bound.
     */
    public ActionBarBean(String title, Drawable left, String rightTv, Drawable right) {
        this.title = title;
        this.left = left;
        this.rightTv = rightTv;
        this.right = right;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter stores the value, then notifies so the bound view refreshes.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(130);
    }

    public Drawable getLeft() {
        return left;
    }

    public void setLeft(Drawable left) {
        this.left = left;
        notifyPropertyChanged(65);
    }

    public Drawable getRight() {
        return right;
    }

    public void setRight(Drawable right) {
        this.right = right;
        notifyPropertyChanged(109);
    }

    public String getRightTv() {
        return rightTv;
    }

    public void setRightTv(String rightTv) {
        this.rightTv = rightTv;
        notifyPropertyChanged(110);
    }
}
