/* Stand-in for AMap location: a fix from android.location.LocationManager with AMap's error code, location
   type and address fields (the address comes from the nearest place of the search stand-in's place data). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_CELL = 6;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String poiName = "";
    private String address = "";
    private String city = "";
    private String adCode = "";

    /** A GPS fix. */
    AMapLocation(Location fix) {
        super(fix);
        // Every fix is typed GPS here because it comes from the GPS provider, whereas AMap's SDK
        // also reports Wi-Fi and cell fixes with their own types.
        this.locationType = LOCATION_TYPE_GPS;
    }

    /** A failure without a fix. */
    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    void setPlace(String poiName, String address, String city, String adCode) {
        this.poiName = poiName;
        this.address = address;
        this.city = city;
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#accuracy=" + getAccuracy()
                + "#locationType=" + locationType + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#poiName=" + poiName + "#address=" + address + "#city=" + city + "#adCode=" + adCode
                + "#time=" + getTime();
    }
}
