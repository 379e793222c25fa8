/*
 * Holds one snapshot per location point: order identity and status; the running distance, wait
 * time, total time and amount; and the raw fix (coordinates, accuracy, altitude, bearing, speed,
 * time, provider, GPS status and type). It is a plain mutable bean with no validation or derived
 * values, and each getter returns its field as last set.
 */
package com.quaralix.czddsjdj.db.entity;

/**
 * 订单里程/时长与一次定位的完整信息(每个定位点一行)
 */
public class DistanceTimeLocationEntity {
    /**
     * Boxed so it can be null, and the no-argument constructor leaves it null.
     */
    private Long entityId;//自增ID
    private int orderBigType;//订单大类
    private int orderSmallType;//订单小类
    /**
     * orderStatus and the two type fields are plain ints, and their codes are not defined in this
     * class.
     */
    private int orderStatus;//订单状态
    private String orderNo;//订单编号
    /**
     * A long here, while CurrentOrderEntity keeps its order id as an int.
     */
    private long orderId;//订单id
    /**
     * Distance and amount are doubles, and this class applies no rounding to them.
     */
    private double distance;//里程，单位：m
    private long waitTime;//等待时长，单位：ms
    private long totalTime;//总时长
    private double totalAmount;//总金额
    private double lat;//纬度
    private double lng;//经度
    /**
     * accuracy, bearing and speed are floats, while the coordinates and altitude are doubles, and
     * the constructor takes them in that mixed order.
     */
    private float accuracy;//精度
    private double altitude;//海拔
    private float bearing;//方向角
    private float speed;//速度
    private long locationTime;//定位时间
    private String provider;//定位提供者
    private int gpsAccuracyStatus;//GPS状态
    private int locationType;//定位类型

    /**
     * Arguments are positional, and several neighbours share a type (lat and lng are both double;
     * waitTime and totalTime are both long). Swapping two of them still compiles, so keep call
     * sites in field order.
     */
    public DistanceTimeLocationEntity(Long entityId, int orderBigType, int orderSmallType, int orderStatus,
                                      String orderNo, long orderId, double distance, long waitTime, long totalTime,
                                      double totalAmount, double lat, double lng, float accuracy, double altitude,
                                      float bearing, float speed, long locationTime, String provider,
                                      int gpsAccuracyStatus, int locationType) {
        this.entityId = entityId;
        this.orderBigType = orderBigType;
        this.orderSmallType = orderSmallType;
        this.orderStatus = orderStatus;
        this.orderNo = orderNo;
        this.orderId = orderId;
        this.distance = distance;
        this.waitTime = waitTime;
        this.totalTime = totalTime;
        this.totalAmount = totalAmount;
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.bearing = bearing;
        this.speed = speed;
        this.locationTime = locationTime;
        // provider is the only text field besides orderNo, and it may be null.
        this.provider = provider;
        this.gpsAccuracyStatus = gpsAccuracyStatus;
        this.locationType = locationType;
    }

    /**
     * Leaves every number at zero and leaves orderNo, provider and entityId null.
     */
    public DistanceTimeLocationEntity() {
    }

    public Long getEntityId() {
        return entityId;
    }

    /**
     * No check is made, so any Long, null included, is stored.
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public int getOrderBigType() {
        return orderBigType;
    }

    public void setOrderBigType(int orderBigType) {
        this.orderBigType = orderBigType;
    }

    public int getOrderSmallType() {
        return orderSmallType;
    }

    public void setOrderSmallType(int orderSmallType) {
        this.orderSmallType = orderSmallType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Latitude and longitude are stored as given, with no range check.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getLocationTime() {
        return locationTime;
    }

    /**
     * locationTime is stored as a plain long with no conversion.
     */
    public void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        this.gpsAccuracyStatus = gpsAccuracyStatus;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * orderNo and provider are printed inside single quotes, so a null one prints as 'null', which
     * looks the same as the text null.
     */
    @Override
    public String toString() {
        return "DistanceTimeLocationEntity{" +
                "entityId=" + entityId +
                ", orderBigType=" + orderBigType +
                ", orderSmallType=" + orderSmallType +
                ", orderStatus=" + orderStatus +
                ", orderNo='" + orderNo + '\'' +
                ", orderId=" + orderId +
                ", distance=" + distance +
                ", waitTime=" + waitTime +
                ", totalTime=" + totalTime +
                ", totalAmount=" + totalAmount +
                ", lat=" + lat +
                ", lng=" + lng +
                ", accuracy=" + accuracy +
                ", altitude=" + altitude +
                ", bearing=" + bearing +
                ", speed=" + speed +
                ", locationTime=" + locationTime +
                ", provider='" + provider + '\'' +
                ", gpsAccuracyStatus=" + gpsAccuracyStatus +
                ", locationType=" + locationType +
                '}';
    }
}
