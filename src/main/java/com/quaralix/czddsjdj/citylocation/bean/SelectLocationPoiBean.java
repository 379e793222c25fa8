/*
 * Holds the query for a place search: the city, its code, a keyword, a flag for child results, and
 * the paging state. Paging starts at page 0 with 20 items per page. Each setter, and the page
 * increment, notifies observers with that field's id, so bound views follow the changes.
 */
package com.quaralix.czddsjdj.citylocation.bean;

import com.zalnonix.ui.bean.BaseBean;

public class SelectLocationPoiBean extends BaseBean {

    public SelectLocationPoiBean() {
    }

    /**
     * Leaves showChild false, pageNum at 0 and pageSize at 20, so a search built this way starts
     * at the first page.
     */
    public SelectLocationPoiBean(String city, String cityCode, String keyword) {
        this.city = city;
        this.cityCode = cityCode;
        this.keyword = keyword;
    }

    /**
     * Sets every field, so the defaults of 0 and 20 below apply only through the other
     * constructors.
     */
    public SelectLocationPoiBean(String city, String cityCode, String keyword, boolean showChild, int pageNum, int pageSize) {
        this.city = city;
        this.cityCode = cityCode;
        this.keyword = keyword;
        this.showChild = showChild;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private String city;


    private String cityCode;


    private String keyword;

    private boolean showChild;

    /**
     * The first page is 0, not 1. Callers that page forward use addPageNum.
     */
    private int pageNum = 0;

    /**
     * Default page length when no size is given.
     */
    private int pageSize = 20;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(25);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        notifyPropertyChanged(26);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyPropertyChanged(64);
    }

    public boolean isShowChild() {
        return showChild;
    }

    public void setShowChild(boolean showChild) {
        this.showChild = showChild;
        notifyPropertyChanged(122);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
        notifyPropertyChanged(90);
    }

    /**
     * Moves to the next page, for example from 0 to 1, and uses the same notify id as setPageNum,
     * so observers of the page number see both changes the same way.
     */
    public void addPageNum() {
        pageNum++;
        notifyPropertyChanged(90);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyPropertyChanged(91);
    }

    /**
     * Prints every field, including the paging state, which helps when logging a request.
     */
    @Override
    public String toString() {
        return "SelectLocationPoiBean{" +
                "city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", keyword='" + keyword + '\'' +
                ", showChild=" + showChild +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
