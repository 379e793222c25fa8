/*
 * Holds one remembered point of interest: its id, title, address line, the district, city and
 * province codes and names, a postcode and a coordinate. It has no logic of its own beyond
 * getters, setters and toString. DaoSession registers it with HistoryPoiItemEntityDao, and
 * DaoMaster creates and drops its table with the others.
 */
package com.quaralix.czddsjdj.db.entity;

/**
 * 历史Poi Item表
 */
public class HistoryPoiItemEntity {
    /**
     * Long rather than long, so it can stay null when the first constructor is used.
     */
    private Long entityId;//自增ID
    private String poiId;//poi id
    private String title;//标题
    private String snippet;//子标题(详细地址)
    /**
     * Unlike AMapCityEntity, this class only stores the code and does no lookup with it.
     */
    private String adCode;//adCode
    private String adName;//adName
    private String cityCode;//cityCode
    private String cityName;//cityName
    private String provinceCode;//省份code
    private String provinceName;//省份名字
    private String postcode;//邮政编码
    /**
     * Primitive double, so an object built with the no-argument constructor reports 0.0 here,
     * which cannot be told apart from a real zero coordinate.
     */
    private double latitude;//纬度
    private double longitude;//经度

    /**
     * Takes every field except entityId, which stays null.
     */
    public HistoryPoiItemEntity(String poiId, String title, String snippet, String adCode, String adName, String cityCode, String cityName, String provinceCode, String provinceName, String postcode, double latitude, double longitude) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.adName = adName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.postcode = postcode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Same as the constructor above but also sets entityId, for objects that carry their stored
     * key.
     */
    public HistoryPoiItemEntity(Long entityId, String poiId, String title,
            String snippet, String adCode, String adName, String cityCode,
            String cityName, String provinceCode, String provinceName,
            String postcode, double latitude, double longitude) {
        this.entityId = entityId;
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.adName = adName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.postcode = postcode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Leaves every string null and both coordinates at 0.0 until the setters are called.
     */
    public HistoryPoiItemEntity() {
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Prints every field; string fields appear in single quotes, so a null value shows as
        // 'null'.
        return "HistoryPoiItemEntity{" +
                "entityId=" + entityId +
                ", poiId='" + poiId + '\'' +
                ", title='" + title + '\'' +
                ", snippet='" + snippet + '\'' +
                ", adCode='" + adCode + '\'' +
                ", adName='" + adName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", postcode='" + postcode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
