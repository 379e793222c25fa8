/*
 * Holds one RouteSearch for driving routes, together with the last start, end and way points. init
 * must be called first, since it creates the RouteSearch that searchRouteResult uses. Each answer
 * goes to whichever listener is set when it arrives. The points persist between searches, so the
 * setters and the no-argument search can be used separately.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/**
 * 驾车路径规划：起点、终点和途经点，结果交给init时的DriveRouteListener(主线程)
 */
public class DriveRouteSearcher {

    private RouteSearch routeSearch;
    private DriveRouteListener listener;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private List<LatLonPoint> wayPoints;

    /**
     * Repeated calls only replace the listener.
     */
    public void init(Context context, DriveRouteListener listener) {
        // The listener is read when the answer arrives, so a listener replaced after a search
        // started receives that search's result.
        this.listener = listener;
        // Only the first init creates the search and its callback; the context passed to later
        // calls is not used.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                    if (DriveRouteSearcher.this.listener != null) {
                        DriveRouteSearcher.this.listener.onDriveRouteSearched(driveRouteResult, errorCode);
                    }
                }
            });
        }
    }

    public void setStartPoint(LatLonPoint startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(LatLonPoint endPoint) {
        this.endPoint = endPoint;
    }

    public void setWayPoints(List<LatLonPoint> wayPoints) {
        this.wayPoints = wayPoints;
    }

    /**
     * Searches between the points set before; without a start or an end nothing is searched.
     */
    public void searchRouteResult() {
        // No request is sent and no callback follows, so a caller waiting on the listener gets
        // nothing.
        if (startPoint == null || endPoint == null) {
            LogUtils.i("searchRouteResult: 起点或终点为空");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Uses the default driving strategy, with the way points as pass-by points, no avoided
        // areas and no avoided road.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, wayPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> wayPoints) {
        // Replaces all three stored values, so a null wayPoints clears points left over from an
        // earlier search.
        setStartPoint(startPoint);
        setEndPoint(endPoint);
        setWayPoints(wayPoints);
        searchRouteResult();
    }
}
