/*
 * Replays a recorded order trip on an AMap map. The activity calls initMap, then init. Once the
 * map has loaded, the order id and type from the launching intent select a stored trace record.
 * The record's JSON point array becomes the raw track, drawn as a polyline with start, end and car
 * markers. The raw points then go to the trace-correction service, and, on a long press of the
 * distance text, to a driving route search. Each answer arrives asynchronously in a listener that
 * draws its own polyline and stores its own distance. The radio group picks which line and
 * distance are shown and which point list the car replays, and the play toggle starts or stops
 * that replay.
 */
package com.quaralix.czddsjdj.main.frag.order.trace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.binding.ActivityOrderTraceBinding;
import com.quaralix.czddsjdj.db.entity.OrderTraceEntity;
import com.quaralix.czddsjdj.order.bean.OrderTraceBean;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.google.gson.reflect.TypeToken;
import com.zalnonix.http.ResponseHelper;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class OrderTraceViewModel extends BaseViewModel<ActivityOrderTraceBinding, OrderTraceView> {

    /**
     * Set by initMap from the binding's map view. Every drawing step below uses it, and loading
     * only begins after the map reports it has loaded.
     */
    private AMap map;
    /**
     * Stored record for the current order, read in loadOrder and released in unBind.
     */
    private OrderTraceEntity orderRecord;
    /**
     * Parsed trace entries. They feed both originalPoints and the correction request.
     */
    private List<OrderTraceBean> traceBeans;
    private Polyline originalLine;
    private Polyline traceLine;
    private Polyline routeLine;
    /**
     * Raw recorded track in record order. Its first and last entries become startPoint and
     * endPoint.
     */
    private List<LatLng> originalPoints;
    /**
     * Corrected track from the trace service. It stays null until that request finishes with
     * points.
     */
    private List<LatLng> tracePoints;
    /**
     * Driving route points. They are filled only after a long press runs searchRoute and the
     * search returns a path.
     */
    private List<LatLng> routePoints;
    private LatLng startPoint;
    private LatLng endPoint;
    private Marker startMarker;
    private Marker endMarker;
    private SmoothMoveMarker carMarker;
    /**
     * Distances shown in tvDistance for the raw, corrected and route options. The raw one comes
     * from the stored record, not from the points.
     */
    private double orderDistance, traceDistance, routeDistance;


    public OrderTraceViewModel(ActivityOrderTraceBinding mBinding, OrderTraceView mView) {
        super(mBinding, mView);
    }

    /**
     * Fits the camera to the raw track with the same padding drawTrack uses. It does nothing
     * before any points are loaded.
     */
    public ReplyCommand fitBoundsCommand=new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if(EmptyUtils.isNotEmpty(originalPoints)){
                AMapLocationHelper.animateCameraNewLatLngBoundsRect(map, AMapLocationHelper.getLatLngBounds(originalPoints), 100, 100, 100, 50);
            }
        }
    });

    @Override
    protected void init() {
        getmBinding().setViewModel(this);

        // Switching options refreshes the distance text and unchecks the play toggle. If the
        // toggle was checked, its listener then stops the car and parks it on the start point.
        getmBinding().rgTrace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateDistanceDisplay();
                getmBinding().tbPlay.setChecked(false);
            }
        });

        getmBinding().tbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleCarPlayback(isChecked);
            }
        });
        // The route button is shown as soon as the search starts. If it is chosen before the
        // answer arrives, no route line appears and the route distance shows as zero.
        getmBinding().tvDistance.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                searchRoute();
                getmBinding().rbRoute.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    /**
     * 初始化高德地图显示模式
     */
    void initMap(Bundle savedInstanceState) {
        // The map view must get the saved state in onCreate before getMap is called.
        if (getmBinding().mapView != null) {
            getmBinding().mapView.onCreate(savedInstanceState);
            map = getmBinding().mapView.getMap();
        }
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//旋转手势
        uiSettings.setTiltGesturesEnabled(false);//倾斜手势
        uiSettings.setZoomControlsEnabled(false);//不显示默认的地图缩放控件按钮
        // Reading the order waits for this callback, so markers and camera moves are only applied
        // to a loaded map.
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                loadOrderFromIntent();
            }
        });
    }

    /**
     * First centres the map on the last known location, which is skipped when there is none or its
     * latitude is exactly 0.0. The camera is refitted to the track later.
     */
    final void loadOrderFromIntent() {
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        if (null != location && 0.0 != location.getLatitude()) {
            AMapLocationHelper.moveCamera(map, new LatLng(location.getLatitude(), location.getLongitude()));
        }
        int orderId = 0;
        int orderBigType = 0;
        Intent mintent = getmView().getmActivity().getIntent();
        if (null != mintent) {
            orderId = mintent.getIntExtra("orderId", 0);
            orderBigType = mintent.getIntExtra("orderBigType", 0);
        }
        // Both extras default to 0. A missing extra, or an id or type of 0, shows content state 3
        // instead of loading.
        if (0 != orderId && 0 != orderBigType) {
            loadOrder(orderId, orderBigType);
        } else {
            getmView().showContent(3);
        }
    }

    /**
     * Reads the stored record for the id/type pair, then fills the distance/time row and the raw
     * track. Any exception, including a parse failure, is only logged, and the map is left without
     * a track.
     */
    private void loadOrder(int orderId, int orderBigType) {
        try {
            orderRecord = OrderTraceEntity.getByOrderIdAndType(orderId, orderBigType);
            if (null != orderRecord) {
                long time = orderRecord.getWaitTime();
                orderDistance = orderRecord.getDistance();
                // The row is hidden only when both wait time and distance are zero; otherwise both
                // values are shown, even if one is zero.
                if (0L == time && 0.0 == orderDistance) {
                    getmBinding().llDisTime.setVisibility(View.GONE);
                } else {
                    getmBinding().llDisTime.setVisibility(View.VISIBLE);
                    getmBinding().tvDistance.setText(AMapLocationHelper.getFriendlyLength((int) orderDistance));
                    // Wait time is divided by 1000 before formatting, so 90000 becomes 90.
                    getmBinding().tvTime.setText(AMapLocationHelper.getFriendlyTime((int) (time / 1000)));
                }
                if (!TextUtils.isEmpty(orderRecord.getTraceArray())) {
                    // Gson parses first. fastjson is tried only when Gson returns null.
                    Type trace = new TypeToken<List<OrderTraceBean>>() {
                    }.getType();
                    traceBeans = ResponseHelper.getInstance().getGson().fromJson(orderRecord.getTraceArray(), trace);
                    if (traceBeans == null) {
                        LogUtils.i("mTraceBeans==null:");
                        traceBeans = JSON.parseArray(orderRecord.getTraceArray(), OrderTraceBean.class);
                    }
                    LogUtils.i("mTraceBeans==null:" + (traceBeans == null) + "");
                    if (EmptyUtils.isNotEmpty(traceBeans)) {
                        // The list is reused and cleared, so a reload replaces the points instead
                        // of appending to them.
                        if (originalPoints == null) {
                            originalPoints = new ArrayList<>();
                        }
                        originalPoints.clear();
                        for (int i = 0; i < traceBeans.size(); i++) {
                            originalPoints.add(new LatLng(traceBeans.get(i).getLatitude(), traceBeans.get(i).getLongitude()));
                        }
                        drawTrack();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i(e.getMessage());
        }

    }

    /*绘制轨迹*/
    private void drawTrack() {
        // Fewer than two points cannot form a line. In that case the trace panel is hidden, a tip
        // is shown, and the correction service is not called.
        if (EmptyUtils.isEmpty(originalPoints) || originalPoints.size() < 2) {
            getmView().showTip("未获取到数据");
            getmBinding().llTrace.setVisibility(View.GONE);
            return;
        }
        getmBinding().llTrace.setVisibility(View.VISIBLE);
        startPoint = originalPoints.get(0);
        endPoint = originalPoints.get(originalPoints.size() - 1);
        // Each returned marker is stored back, so the next draw passes the same marker in again.
        startMarker = AMapLocationHelper.addOrShowMarker(map, startMarker, R.drawable.ic_start_text, startPoint);
        endMarker = AMapLocationHelper.addOrShowMarker(map, endMarker, R.drawable.ic_end_text, endPoint);
        if (carMarker == null) {
            carMarker = new SmoothMoveMarker(map);
            carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_nav));
        }
        // The car is parked on the first point with the raw track already loaded, ready for the
        // play toggle.
        carMarker.setPoints(originalPoints);
        carMarker.setPosition(startPoint);

        // The raw line is drawn before the correction request, so it stays visible while that
        // asynchronous answer is pending.
        drawOriginalPolyline();
        queryProcessedTrace2();
    }

    /**
     * 绘制原始轨迹
     */
    private void drawOriginalPolyline() {
        // Any earlier raw line is removed first, so redraws never stack lines.
        if (originalLine != null) {
            originalLine.remove();
            originalLine = null;
        }
        PolylineOptions originalOptions = new PolylineOptions();
        originalOptions.color(ResourceUtils.getColor(R.color.colorAccent));
        originalOptions.addAll(originalPoints);
        AMapLocationHelper.animateCameraNewLatLngBoundsRect(map,
                AMapLocationHelper.getLatLngBounds(originalPoints), 100, 100, 100, 50);
        originalLine = map.addPolyline(originalOptions);
        // Applies the current radio choice, so the new line is hidden at once if another option is
        // selected.
        updateDistanceDisplay();
    }

    /**
     * 调用轨迹纠偏服务
     */
    private void queryProcessedTrace2(){
        // Sends the parsed entries, not originalPoints, after converting them to trace locations.
        // The result arrives in traceListener.
        if(!EmptyUtils.isEmpty(traceBeans)){
            LBSTraceClient.getInstance(DrApp.getInstance()).queryProcessedTrace(1,
                    AMapLocationHelper.convertTraceLocationListByTraceBean(traceBeans),
                    1, traceListener);
        }
    }

    private TraceListener traceListener = new TraceListener() {
        @Override
        public void onTraceProcessing(int i, int i1, List<LatLng> list) {
        }

        // A failure only shows a tip with the service message. tracePoints and traceLine keep
        // whatever they already held.
        @Override
        public void onRequestFailed(int i, String s) {
            getmView().showTip("轨迹纠偏失败 " + s);
        }

        @Override
        public void onFinished(int i, List<LatLng> list, int distance, int waittime) {
            // The distance is reset and the old corrected line removed before the result is
            // checked. An empty answer therefore leaves no corrected line and a distance of zero.
            traceDistance = 0.0;
            if (traceLine != null) {
                traceLine.remove();
                traceLine = null;
            }
            if (EmptyUtils.isNotEmpty(list)) {
                traceDistance = distance;
                tracePoints = list;
                PolylineOptions tracTraceOptions = new PolylineOptions();
                tracTraceOptions.color(ResourceUtils.getColor(R.color.colorPrimary));
                tracTraceOptions.addAll(tracePoints);
                traceLine = map.addPolyline(tracTraceOptions);
                updateDistanceDisplay();
            }
        }
    };

    /**
     * 开启轨迹回放
     */
    private void toggleCarPlayback(boolean play) {
        // Runs only when a raw or corrected track exists; otherwise the toggle has no effect.
        if (!EmptyUtils.isEmpty(originalPoints) || !EmptyUtils.isEmpty(tracePoints)) {
            if (carMarker == null) {
                carMarker = new SmoothMoveMarker(map);
                carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.ic_car));
            }
            // The checked button picks the list to replay, falling back to the raw track for any
            // other id. The total duration is set to the point count, so a 300-point list gets 300
            // and a 30-point list gets 30. If the chosen list is empty, the marker keeps its
            // previous points.
            switch (getmBinding().rgTrace.getCheckedRadioButtonId()) {
                case R.id.rb_original:
                    if (EmptyUtils.isNotEmpty(originalPoints)) {
                        carMarker.setPoints(originalPoints);
                        carMarker.setTotalDuration(originalPoints.size());
                    }
                    // Every case resets to the raw track's first point, including the corrected
                    // and route lists.
                    carMarker.setPosition(startPoint);
                    break;
                case R.id.rb_trace:
                    if (EmptyUtils.isNotEmpty(tracePoints)) {
                        carMarker.setPoints(tracePoints);
                        carMarker.setTotalDuration(tracePoints.size());
                    }
                    carMarker.setPosition(startPoint);
                    break;
                case R.id.rb_route:
                    if (EmptyUtils.isNotEmpty(routePoints)) {
                        carMarker.setPoints(routePoints);
                        carMarker.setTotalDuration(routePoints.size());
                    }
                    carMarker.setPosition(startPoint);
                    break;
                default:
                    if (EmptyUtils.isNotEmpty(originalPoints)) {
                        carMarker.setPoints(originalPoints);
                        carMarker.setTotalDuration(originalPoints.size());
                    }
                    carMarker.setPosition(startPoint);
                    break;
            }
            // Playing refits the camera to the raw track before moving. Stopping parks the car
            // back at the start.
            if (play) {
                if (EmptyUtils.isNotEmpty(originalPoints)) {
                    AMapLocationHelper.animateCameraNewLatLngBoundsRect(map, AMapLocationHelper.getLatLngBounds(originalPoints),
                            100, 100, 100, 50);
                }
                carMarker.startSmoothMove();
            } else {
                carMarker.stopMove();
                carMarker.setPosition(startPoint);
            }
        }
    }

    /*驾车路径规划,以原始轨迹中间点为途经点*/
    private void searchRoute() {
        // Needs at least two points. This also keeps intervalPoints at 1 or more, so the modulo
        // below never divides by zero.
        if (EmptyUtils.isEmpty(originalPoints) || originalPoints.size() < 2) {
            return;
        }
        List<LatLonPoint> passPoints = new ArrayList<>();
        LatLonPoint fromPoint = null;
        LatLonPoint toPoint = null;
        // Every nonzero index that is a multiple of half the size becomes a waypoint. With 5
        // points the interval is 2, so indexes 2 and 4 become waypoints, and 4 is also the end
        // point. With 2 points the interval is 1, and the end point is the only waypoint.
        int intervalPoints = originalPoints.size() / 2;
        for (int i = 0; i < originalPoints.size(); i++) {
            if (i == 0) {
                fromPoint = new LatLonPoint(originalPoints.get(i).latitude, originalPoints.get(i).longitude);
            }
            if (i == originalPoints.size() - 1) {
                toPoint = new LatLonPoint(originalPoints.get(i).latitude, originalPoints.get(i).longitude);
            }
            if (i != 0 && i % intervalPoints == 0) {
                passPoints.add(new LatLonPoint(originalPoints.get(i).latitude, originalPoints.get(i).longitude));
            }
        }
        // The answer arrives in routeSearchListener.
        GeoSearchUtil.doRouteSearch(getmView().getmActivity(), fromPoint, toPoint, passPoints, routeSearchListener);
    }

    private GeoSearchUtil.DriveRouteListener routeSearchListener = new GeoSearchUtil.DriveRouteListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, DrivePath item, int code) {
            // As with the corrected line, the distance and line are reset first. A null path
            // leaves no route line and a distance of zero.
            routeDistance = 0.0;
            if (routeLine != null) {
                routeLine.remove();
                routeLine = null;
            }
            if (item != null) {
                routeDistance = item.getDistance();
                List<LatLonPoint> latLonPoints = new ArrayList<>();
                // Step polylines are joined in order into one list, used both for the drawn line
                // and for replay.
                for (int j = 0; j < item.getSteps().size(); j++) {
                    latLonPoints.addAll(item.getSteps().get(j).getPolyline());
                }
                PolylineOptions routeTraceOptions = new PolylineOptions();
                routeTraceOptions.color(ResourceUtils.getColor(R.color.colorPrimaryLightLightLight));
                routePoints = AMapLocationHelper.convertLatLngList(latLonPoints);
                routeTraceOptions.addAll(routePoints);
                routeLine = map.addPolyline(routeTraceOptions);
                updateDistanceDisplay();
            }
        }
    };

    /**
     * 切换轨迹显示
     */
    private void updateDistanceDisplay() {
        // Only the checked option's line is made visible and only its distance is shown. An
        // unmatched id changes nothing.
        switch (getmBinding().rgTrace.getCheckedRadioButtonId()) {
            case R.id.rb_original:
                getmBinding().tvDistance.setText(AMapLocationHelper.getFriendlyLength((int) orderDistance));
                if (originalLine != null) {
                    originalLine.setVisible(true);
                }
                if (traceLine != null) {
                    traceLine.setVisible(false);
                }
                if (routeLine != null) {
                    routeLine.setVisible(false);
                }
                break;
            case R.id.rb_trace:
                getmBinding().tvDistance.setText(AMapLocationHelper.getFriendlyLength((int) traceDistance));
                if (traceLine != null) {
                    traceLine.setVisible(true);
                }
                if (originalLine != null) {
                    originalLine.setVisible(false);
                }
                if (routeLine != null) {
                    routeLine.setVisible(false);
                }
                break;
            case R.id.rb_route:
                getmBinding().tvDistance.setText(AMapLocationHelper.getFriendlyLength((int) routeDistance));
                if (routeLine != null) {
                    routeLine.setVisible(true);
                }
                if (originalLine != null) {
                    originalLine.setVisible(false);
                }
                if (traceLine != null) {
                    traceLine.setVisible(false);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unchecking the toggle fires its listener, which stops the car when the screen pauses.
        getmBinding().tbPlay.setChecked(false);
    }

    @Override
    public void unBind() {
        // After the base unbind, the point lists are emptied and released and the car marker is
        // destroyed.
        super.unBind();
        if (traceBeans != null) {
            traceBeans.clear();
            traceBeans = null;
        }
        if (originalPoints != null) {
            originalPoints.clear();
            originalPoints = null;
        }
        if (tracePoints != null) {
            tracePoints.clear();
            tracePoints = null;
        }
        if (routePoints != null) {
            routePoints.clear();
            routePoints = null;
        }
        if (carMarker != null) {
            carMarker.destroy();
            carMarker = null;
        }
        orderRecord = null;
        originalLine = null;
        routeLine = null;
    }
}
