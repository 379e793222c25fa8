package com.zalnonix.ui.widget.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.zalnonix.ui.R;
import com.zalnonix.ui.widget.smrv.listener.SwipeListener;

/**
 * Holds a content view (id smContentView) over a begin menu (id smMenuViewLeft) and scrolls
 * between them; the menu is open at scrollX = -menu width and closed at 0. Subclasses lay the
 * views out and drive the swipe.
 */
public abstract class SwipeMenuLayout extends FrameLayout {

    protected View mContentView;
    protected View mBeginMenu;
    protected OverScroller mScroller;
    protected SwipeListener mSwipeListener;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.smContentView);
        mBeginMenu = findViewById(R.id.smMenuViewLeft);
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.mSwipeListener = swipeListener;
    }

    protected int getBeginMenuWidth() {
        return mBeginMenu == null ? 0 : mBeginMenu.getWidth();
    }

    /**
     * Opens the begin menu and tells the listener.
     */
    public void smoothOpenBeginMenu() {
        smoothScrollTo(-getBeginMenuWidth());
        if (mSwipeListener != null) {
            mSwipeListener.beginMenuOpened(this);
        }
    }

    public void smoothCloseBeginMenu() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
