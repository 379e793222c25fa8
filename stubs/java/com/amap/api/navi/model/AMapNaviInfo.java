/* Stand-in for AMap navi: the second form of the progress callback; it carries the same progress as NaviInfo. */
package com.amap.api.navi.model;

public class AMapNaviInfo extends NaviInfo {

    public AMapNaviInfo(int pathRetainDistance, int pathRetainTime) {
        super(pathRetainDistance, pathRetainTime);
    }
}
