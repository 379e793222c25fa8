/*
 * NestedScrollView that forwards each onScrollChanged call to one optional listener after the
 * superclass has handled it.
 */
package com.zalnonix.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view that reports every scroll position change to its ScrollInterface.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * A single listener: setting another replaces it, and null stops forwarding.
     */
    private ScrollInterface scrollInterface;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollInterface(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass handling runs before the listener is told.
        super.onScrollChanged(x, y, oldX, oldY);
        // Without a listener, scrolling works as usual and nothing is reported.
        if (scrollInterface != null) {
            scrollInterface.onScrollChange(x, y, oldX, oldY);
        }
    }

    public interface ScrollInterface {

        void onScrollChange(int x, int y, int oldX, int oldY);
    }
}
