/* Stand-in for AMap search: a city or district of the place data, centred on the mean of its places. */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class DistrictItem {
    private final String name;
    private final String adcode;
    private final String citycode;
    private final String level;
    private final LatLonPoint center;
    private final List<DistrictItem> subDistrict = new ArrayList<>();

    DistrictItem(String name, String adcode, String citycode, String level, LatLonPoint center) {
        this.name = name;
        this.adcode = adcode;
        this.citycode = citycode;
        this.level = level;
        this.center = center;
    }

    String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    String getCitycode() {
        return citycode;
    }

    /** "city" or "district". */
    String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** The districts of a city; empty for a district. */
    List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }

    @Override
    public String toString() {
        return "DistrictItem{name=" + name + ", adcode=" + adcode + ", citycode=" + citycode + ", level=" + level
                + ", center=" + center + ", subDistrict=" + subDistrict.size() + "}";
    }
}
