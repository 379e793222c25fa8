/* Stand-in for AMap navi: parameter type of an AMapNaviListener callback the straight-leg engine never makes. */
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
