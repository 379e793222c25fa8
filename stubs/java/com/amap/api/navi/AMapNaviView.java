/* Stand-in for AMap navi: the navigation view is the plain map view plus a back button (shown while the
   options' layout is visible) that asks the view listener; it reports itself loaded after onCreate. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

public class AMapNaviView extends MapView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView backButton;
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int naviMode;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backButton = new TextView(context);
        backButton.setText("退出导航");
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNaviBackClick();
            }
        });
        addView(backButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        applyOptions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.post(() -> {
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** 0 = car heading up, 1 = north up. */
    public void setNaviMode(int naviMode) {
        // This stub only stores the mode and the view never turns, unlike AMap, where it switches
        // the display between car heading up and north up.
        this.naviMode = naviMode;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        applyOptions();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    private void applyOptions() {
        backButton.setVisibility(options.isLayoutVisible() ? VISIBLE : GONE);
        setKeepScreenOn(options.isScreenAlwaysBright());
        setBackgroundColor(options.isNaviNight() ? 0xFF1E2530 : 0xFFF2EFE9);
        backButton.setTextColor(options.isNaviNight() ? 0xFFFFFFFF : 0xFF333333);
    }
}
