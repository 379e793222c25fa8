/*
 * Lazily created singleton that listens to the orientation sensor and turns each reading into a
 * heading for the map marker. Readings are throttled to one update per 300 ms and must change by
 * at least 3 degrees. Each reading is corrected by the screen rotation and wrapped into the range
 * -180 to 180. The result is kept as orientation and applied to the current marker if one is set.
 * registerSensorListener and unRegisterSensorListener start and stop the events, and
 * setCurrentMarker chooses the marker to rotate.
 */
package com.quaralix.czddsjdj.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.quaralix.czddsjdj.app.DrApp;

public class LocationSensorManager implements SensorEventListener {

    /**
     * Created only once, in getInstance.
     */
    private static LocationSensorManager sInstance;

    /**
     * Time of the last applied update. Skipped readings leave it unchanged.
     */
    private long lastUpdateTime = 0;
    /**
     * Minimum gap between applied updates, in milliseconds.
     */
    private final int minUpdateInterval = 300;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * Last heading sent to the marker, computed as 360 minus smoothedAngle.
     */
    private float orientation;
    /**
     * Guards registration, so repeated calls do not add the listener twice.
     */
    private boolean registered;
    private AMap aMap;
    private Marker currentMarker;
    /**
     * Last accepted wrapped angle. Each new reading is compared with it for the 3-degree filter.
     */
    private float smoothedAngle;

    private LocationSensorManager() {
        sensorManager = (SensorManager) DrApp.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // The default orientation sensor is looked up once, when the singleton is built.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * Checks the instance first without the lock and again inside it, so only the first callers
     * compete for the lock and a single instance is created.
     */
    public static LocationSensorManager getInstance() {
        if (sInstance == null) {
            synchronized (LocationSensorManager.class) {
                if (sInstance == null) {
                    sInstance = new LocationSensorManager();
                }
            }
        }
        return sInstance;
    }

    public float getmOritation() {
        return orientation;
    }

    public void registerSensorListener() {
        if (!registered) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            registered = true;
        }
    }

    public void unRegisterSensorListener() {
        // Always unregisters and clears the flag, so a later registerSensorListener attaches the
        // listener again.
        sensorManager.unregisterListener(this, sensor);
        registered = false;
    }

    public void setCurrentMarker(Marker currentMarker) {
        this.currentMarker = currentMarker;
    }

    public void setmAMap(AMap aMap) {
        this.aMap = aMap;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive within 300 ms of the last applied update are dropped.
        if (System.currentTimeMillis() - lastUpdateTime < minUpdateInterval) {//时间过滤，节省耗能
            return;
        }
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                // Adds the screen rotation to the sensor angle. For example, 350 plus 90 in
                // landscape gives 440.
                float rotate = event.values[0] + getDisplayRotation();
                // Java's remainder keeps the sign: 440 becomes 80, and -60 stays -60.
                rotate = rotate % 360;
                // Wraps into the range -180 to 180. For example, 200 becomes -160.
                if (rotate > 180) {
                    rotate -= 360;
                } else if (rotate < -180) {
                    rotate += 360;
                }

                // A change of under 3 degrees is dropped without resetting the timer. A NaN angle
                // fails this test, so it is not dropped here.
                if (Math.abs(smoothedAngle - rotate) < 3) { //角度变化小于3°，过滤掉
                    return;
                }
                // A NaN reading is stored as 0.
                smoothedAngle = Float.isNaN(rotate) ? 0 : rotate;
                // For example, a wrapped angle of 80 gives an orientation of 280, which is set on
                // the marker.
                orientation = 360 - smoothedAngle;
                if (currentMarker != null) {
                    currentMarker.setRotateAngle(orientation);
                }
                // The timer restarts only after an update is applied.
                lastUpdateTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }


    /**
     * Converts the display's rotation constant into degrees to add to the sensor angle. An
     * unmatched value gives 0.
     */
    private static int getDisplayRotation() {
        int rotation = 0;
        WindowManager wm = (WindowManager) DrApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                // 270 is written as -90, which matches 270 after wrapping: a reading of 30 gives
                // -60, the same as 300 - 360.
                rotation = -90;
                break;
        }
        return rotation;
    }

}
