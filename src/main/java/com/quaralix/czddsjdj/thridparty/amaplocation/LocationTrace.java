/*
 * Starts and stops AMap trace recording on the shared LBSTraceClient. The listener only logs how
 * many raw and rectified points each status update carries.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceStatusListener;
import com.quaralix.czddsjdj.app.DrApp;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/**
 * 出车(在线)期间的高德轨迹记录：startTrace开始，stopUpdateTrace结束
 */
public class LocationTrace {

    /**
     * Guards both calls, so a start or stop reaches the client only when the state actually
     * changes.
     */
    private boolean tracing;

    private final TraceStatusListener traceStatusListener = new TraceStatusListener() {
        @Override
        public void onTraceStatus(List<TraceLocation> locations, List<LatLng> rectifications, String errorInfo) {
            LogUtils.i("onTraceStatus: locations=" + (locations == null ? 0 : locations.size())
                    + " rectifications=" + (rectifications == null ? 0 : rectifications.size()) + " " + errorInfo);
        }
    };

    public void startTrace() {
        if (tracing) return;
        tracing = true;
        // The same listener object is passed on every start.
        LBSTraceClient.getInstance(DrApp.getInstance()).startTrace(traceStatusListener);
    }

    public void stopUpdateTrace() {
        if (!tracing) return;
        tracing = false;
        LBSTraceClient.getInstance(DrApp.getInstance()).stopTrace();
    }
}
