/* Stand-in for AMap navi (tbt): parameter type of an AMapNaviListener callback the straight-leg engine never makes. */
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
