/* Stand-in for AMap trace: one recorded track point (degrees, m/s, degrees, epoch millis). */
package com.amap.api.trace;

public class TraceLocation {
    final double latitude;
    final double longitude;
    final float speed;
    final float bearing;
    final long time;

    public TraceLocation(double latitude, double longitude, float speed, float bearing, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.time = time;
    }
}
