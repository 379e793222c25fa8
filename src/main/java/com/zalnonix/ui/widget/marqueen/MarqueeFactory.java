/*
 * Keeps a list of data items and one view built per item by the subclass, in matching order.
 * setData must run before a MarqueeView takes the views, and getData(position) then returns the
 * item behind the view at that position.
 */
package com.zalnonix.ui.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns data items into the views a MarqueeView flips through; subclasses build one view per
 * item in generateMarqueeItemView.
 */
public abstract class MarqueeFactory<V extends View, E> {

    protected Context mContext;
    private final List<E> dataList = new ArrayList<>();
    private final List<V> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract V generateMarqueeItemView(E data);

    /**
     * Both lists are cleared, so null or an empty list leaves no items. Each item is appended
     * together with its view, which keeps view i and item i paired.
     */
    public void setData(List<E> data) {
        dataList.clear();
        views.clear();
        if (data != null) {
            for (E item : data) {
                dataList.add(item);
                views.add(generateMarqueeItemView(item));
            }
        }
    }

    /**
     * This is the factory's own list, not a copy.
     */
    public List<V> getMarqueeViews() {
        return views;
    }

    public E getData(int position) {
        return dataList.get(position);
    }
}
