/* Stand-in for AMap search: a place (title, address, point, city and district codes, its parts), Parcelable. */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiItem implements Parcelable {
    /**
     * The id has no public getter here, unlike AMap's PoiItem, which offers getPoiId; it is only
     * written to and read from the parcel.
     */
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String adCode = "";
    private String adName = "";
    private String cityName = "";
    private String cityCode = "";
    private int distance = -1;
    private String direction = "";
    private List<SubPoiItem> subPois = new ArrayList<>();

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** District name. */
    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /** Metres from the searched point, -1 for a keyword search. */
    public int getDistance() {
        return distance;
    }

    /** Compass direction from the searched point, e.g. "东北". */
    public String getDirection() {
        return direction;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }

    void setPlace(String adCode, String adName, String cityName, String cityCode) {
        this.adCode = adCode;
        this.adName = adName;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    /**
     * This setter takes the direction too and is package-private, unlike AMap's PoiItem, which has
     * public setDistance(int) and setDirection(String).
     */
    void setDistance(int distance, String direction) {
        this.distance = distance;
        this.direction = direction;
    }

    /**
     * Package-private here, unlike the public setSubPois of AMap's PoiItem.
     */
    void setSubPois(List<SubPoiItem> subPois) {
        this.subPois = subPois;
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(poiId);
        out.writeDouble(latLonPoint.getLatitude());
        out.writeDouble(latLonPoint.getLongitude());
        out.writeString(title);
        out.writeString(snippet);
        out.writeString(adCode);
        out.writeString(adName);
        out.writeString(cityName);
        out.writeString(cityCode);
        out.writeInt(distance);
        out.writeString(direction);
        out.writeInt(subPois.size());
        for (SubPoiItem sub : subPois) {
            out.writeString(sub.getPoiId());
            out.writeDouble(sub.getLatLonPoint().getLatitude());
            out.writeDouble(sub.getLatLonPoint().getLongitude());
            out.writeString(sub.getTitle());
            out.writeString(sub.getSnippet());
            out.writeString(sub.getSubName());
        }
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()),
                    in.readString(), in.readString());
            item.setPlace(in.readString(), in.readString(), in.readString(), in.readString());
            item.setDistance(in.readInt(), in.readString());
            int subCount = in.readInt();
            for (int i = 0; i < subCount; i++) {
                item.subPois.add(new SubPoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()),
                        in.readString(), in.readString(), in.readString()));
            }
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
