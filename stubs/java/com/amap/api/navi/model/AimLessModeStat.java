/* Stand-in for AMap navi: cruise statistics; the straight-leg engine never reports them. */
package com.amap.api.navi.model;

public class AimLessModeStat {
    private int aimlessModeDistance;
    private int aimlessModeTime;

    public int getAimlessModeDistance() {
        return aimlessModeDistance;
    }

    public int getAimlessModeTime() {
        return aimlessModeTime;
    }
}
