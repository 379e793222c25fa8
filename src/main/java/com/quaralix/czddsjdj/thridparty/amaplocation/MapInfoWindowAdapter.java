/*
 * Supplies the info window of the centre marker, built from the current title each time the map
 * asks for it. It also plays a jump of that marker at the screen point of the camera target. The
 * title comes from the request code and can be replaced later with setTitle.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.quaralix.czddsjdj.binding.InfoWindowChooseStartBinding;

/**
 * 选点地图中心标记的信息窗口("这里出发"/"到这儿去")，以及地图停止移动时标记的跳动动画
 */
public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private static final long JUMP_DURATION = 500;
    /**
     * Height of the jump in dp.
     */
    private static final int JUMP_HEIGHT_DP = 20;

    private final Context context;
    private String title;
    /**
     * Kept so that a new jump cancels one still running, instead of two animators moving the
     * marker at once.
     */
    private ValueAnimator jumpAnimator;

    /**
     * @param requestCode 1115 选终点，其他为选起点
     */
    public MapInfoWindowAdapter(Context context, int requestCode) {
        this.context = context;
        this.title = requestCode == 1115 ? "到这儿去" : "这里出发";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated anew on every call, so a title set with setTitle shows the next time the window
        // is drawn.
        InfoWindowChooseStartBinding binding = InfoWindowChooseStartBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 标记在屏幕中心向上跳起再落回
     */
    public void startJumpAnimation(AMap aMap, final Marker marker) {
        if (aMap == null || marker == null || marker.isRemoved()) return;
        if (jumpAnimator != null) jumpAnimator.cancel();
        // The screen point of the camera target is read once, and every frame places the marker
        // relative to it.
        final Point point = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
        // Converts dp to pixels; at a density of 3 the jump is 60 px high.
        final float jumpHeight = JUMP_HEIGHT_DP * context.getResources().getDisplayMetrics().density;
        jumpAnimator = ValueAnimator.ofFloat(0f, 1f);
        jumpAnimator.setDuration(JUMP_DURATION);
        jumpAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Up during the first half, back down during the second.
            int offset = (int) (jumpHeight * Math.sin(Math.PI * fraction));
            // Screen y grows downwards, so subtracting lifts the marker. The last frame returns it
            // to the start point.
            marker.setPositionByPixels(point.x, point.y - offset);
        });
        jumpAnimator.start();
    }
}
