/* Stand-in for AMap search: the cities or districts a district search found. */
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public final class DistrictResult {
    private final ArrayList<DistrictItem> district;

    DistrictResult(ArrayList<DistrictItem> district) {
        this.district = district;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    /** The search of the place data cannot fail: always null (success). */
    public AMapException getAMapException() {
        return null;
    }
}
