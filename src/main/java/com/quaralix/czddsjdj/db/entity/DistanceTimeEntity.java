/*
 * Stores one row per location fix of an order in a local greenDAO table, and builds each row's
 * running distance, wait time, total time and amount from the order bean and the order's previous
 * row. The static insert finds the latest row for the same order id and service type and measures
 * the straight-line move from it. It then files the fix as waiting (under 5 m), normal travel (5
 * to 1000 m) or a possible jump (over 1000 m). A jump row is inserted at once and its id is kept
 * in static fields; a driving-route search then runs, and its callback rewrites that row with the
 * route length and may cut wait time counted just before it. While longDistanceEntityId is nonzero
 * a search is pending and no new one starts.
 */
package com.quaralix.czddsjdj.db.entity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.common.CommonOrderPresenter;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteListener;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteSearcher;
import com.zalnonix.ui.bean.BaseBean;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/**
 * Serves both as the row model that DistanceTimeEntityDao reads and writes and as the working copy
 * that insert fills before storing it.
 */
public class DistanceTimeEntity extends BaseBean {

    /**
     * Row key; null until the DAO inserts the row, after which updateKeyAfterInsert sets it to the
     * new row id.
     */
    private Long entityId;

    //单位：m
    private double distance;
    //单位：m
    private double currentDistance;
    /**
     * Accumulated wait for the order, in the unit of lastLocationTime; each stationary fix adds
     * the gap between its fix time and the previous row's.
     */
    private long waitTime;
    /**
     * Wait added by this fix alone; stays 0 when the fix counted as movement. A value above 300000
     * makes the row the remembered long-wait row.
     */
    private long currentWaitTime;
    /**
     * Taken from the bean's consume time, but never lower than the previous row's value, because
     * setTotalTime only raises it.
     */
    private long totalTime;
    /**
     * Taken from the bean's amount and kept at least as large as the previous row's, for the same
     * reason.
     */
    private double totalAmount;

    /**
     * Bean service type; together with orderId it selects an order's rows in every query here.
     */
    private int orderBigType;
    private int orderSmallType;
    private int orderStatus;
    private String orderNo;
    private int orderId;

    /**
     * Position of the fix. When either coordinate arrives as 0 and a previous row exists, lat and
     * lng both hold the previous row's position instead.
     */
    private double lat;
    private double lng;
    /**
     * Fix time passed to insert; the gap between consecutive rows' values becomes wait time.
     */
    private long lastLocationTime;

    /**
     * Used for new rows: entityId stays null, so SQLite assigns the key on insert. Distances are
     * in metres.
     */
    public DistanceTimeEntity(int orderBigType, int orderSmallType, int orderStatus, String orderNo, int orderId,
                              double distance, double currentDistance, long waitTime, long currentWaitTime, long totalTime,
                              double totalAmount, double lat, double lng, long lastLocationTime) {
        this.orderBigType = orderBigType;
        this.orderSmallType = orderSmallType;
        this.orderStatus = orderStatus;
        this.orderNo = orderNo;
        this.orderId = orderId;
        this.distance = distance;
        this.currentDistance = currentDistance;
        this.waitTime = waitTime;
        this.currentWaitTime = currentWaitTime;
        this.totalTime = totalTime;
        this.totalAmount = totalAmount;
        this.lat = lat;
        this.lng = lng;
        this.lastLocationTime = lastLocationTime;
    }

    /**
     * Full constructor called by the DAO's readEntity; its argument order follows the table's
     * column order.
     */
    public DistanceTimeEntity(Long entityId, int orderBigType, int orderSmallType,
                              int orderStatus, String orderNo, int orderId, double distance,
                              double currentDistance, long waitTime, long currentWaitTime,
                              long totalTime, double totalAmount, double lat, double lng,
                              long lastLocationTime) {
        this.entityId = entityId;
        this.orderBigType = orderBigType;
        this.orderSmallType = orderSmallType;
        this.orderStatus = orderStatus;
        this.orderNo = orderNo;
        this.orderId = orderId;
        this.distance = distance;
        this.currentDistance = currentDistance;
        this.waitTime = waitTime;
        this.currentWaitTime = currentWaitTime;
        this.totalTime = totalTime;
        this.totalAmount = totalAmount;
        this.lat = lat;
        this.lng = lng;
        this.lastLocationTime = lastLocationTime;
    }

    public DistanceTimeEntity() {
    }

    public Long getEntityId() {
        return entityId;
    }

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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getDistance() {
        return distance;
    }

    //只在新值更大时更新
    public void setDistance(double distance) {
        if(distance > this.distance) this.distance = distance;
    }

    /**
     * Sets the value even when it is lower; the route correction needs this because the corrected
     * distance can be below the stored one.
     */
    public void setDistanceAnyway(double distance) {
        this.distance = distance;
    }

    public double getCurrentDistance() {
        return currentDistance;
    }

    public void setCurrentDistance(double currentDistance) {
        this.currentDistance = currentDistance;
    }

    public long getWaitTime() {
        return waitTime;
    }

    /**
     * Raise-only like setDistance: a smaller value, such as an older row's lower total, is
     * ignored.
     */
    public void setWaitTime(long waitTime) {
        if(waitTime > this.waitTime) this.waitTime = waitTime;
    }

    /**
     * Unconditional set, used when the wait correction lowers the value.
     */
    public void setWaitTimeAnyway(long waitTime) {
        this.waitTime = waitTime;
    }

    public long getCurrentWaitTime() {
        return currentWaitTime;
    }

    public void setCurrentWaitTime(long currentWaitTime) {
        this.currentWaitTime = currentWaitTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Raise-only; insert relies on this to keep the larger of the bean's value and the previous
     * row's.
     */
    public void setTotalTime(long totalTime) {
        if(totalTime > this.totalTime) this.totalTime = totalTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        if(totalAmount > this.totalAmount) this.totalAmount = totalAmount;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(long lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    @Override
    public String toString() {
        return "DistanceTimeEntity{" +
                "entityId=" + entityId +
                ", distance=" + distance +
                ", currentDistance=" + currentDistance +
                ", waitTime=" + waitTime +
                ", currentWaitTime=" + currentWaitTime +
                ", orderBigType=" + orderBigType +
                ", orderSmallType=" + orderSmallType +
                ", orderStatus=" + orderStatus +
                ", orderNo='" + orderNo + '\'' +
                ", orderId=" + orderId +
                ", totalTime=" + totalTime +
                ", totalAmount=" + totalAmount +
                ", lat=" + lat +
                ", lng=" + lng +
                ", lastLocationTime=" + lastLocationTime +
                '}';
    }

    /**
     * Created on the first jump and then reused. Its single listener reads the static ids below,
     * so a result is applied to whatever id is remembered when it arrives.
     */
    private static DriveRouteSearcher mRouteSearchHelper;
    //这三个值用于根据ID查找该条记录
    private static long longDistanceEntityId;
    private static int longDistanceEntityOrderId;
    private static int longDistanceEntityOrderServiceType;
    /**
     * Overwritten by each later long wait, and reset to 0 only inside a route callback that found
     * the jump row.
     */
    private static long longTimeEntityId;//等待时长大于阈值时保存的的Id

    /**
     * Records one location fix for the order. A null bean does nothing, and on an order's first
     * fix a zero coordinate drops the fix. The bean's distance is multiplied by 1000 to get
     * metres.
     */
    public static void insert(TakeOrderBean takeOrderBean, double latitude, double longitude, long locTime) {
        if (null == takeOrderBean) return;

        // Latest row of this order, the one with the highest entityId; null on the order's first
        // fix.
        DistanceTimeEntity lastDistanceTimeEntity =
                DistanceTimeEntity.getByOrderIdAndType(takeOrderBean.getId(), takeOrderBean.getServiceType());
        // Starts from the bean's values, with current distance and current wait at 0; a bean
        // distance of 2.5 becomes 2500 m.
        DistanceTimeEntity distanceTimeEntity = new DistanceTimeEntity(
                takeOrderBean.getServiceType(), takeOrderBean.getType(), takeOrderBean.getStatus(), takeOrderBean.getNo(), takeOrderBean.getId(),
                takeOrderBean.getRealDistance() * 1000, 0, takeOrderBean.getWaitTime(), 0,
                takeOrderBean.getConsumeTime(), takeOrderBean.getAmount(), latitude, longitude, locTime);

        if (lastDistanceTimeEntity != null) {

            LogUtils.i("lastDistanceTimeEntity:" + lastDistanceTimeEntity.toString());

            // Each raise-only setter keeps the larger of the bean's and the previous row's value,
            // so the totals never fall between rows: a bean 2500 m against a previous 2700 m keeps
            // 2700.
            distanceTimeEntity.setDistance(lastDistanceTimeEntity.getDistance());
            distanceTimeEntity.setWaitTime(lastDistanceTimeEntity.getWaitTime());
            distanceTimeEntity.setTotalTime(lastDistanceTimeEntity.getTotalTime());
            distanceTimeEntity.setTotalAmount(lastDistanceTimeEntity.getTotalAmount());

            // Both stay null, and distance stays 0, unless the position changed; the route search
            // below uses the points only in the jump case, where both are set.
            LatLng lastLatLng = null, latLng = null;
            double distance = 0;

            //经纬度为0时保持和上次一致，但是仍会插入数据
            if (0 == latitude || 0 == longitude) {
                distanceTimeEntity.setLat(lastDistanceTimeEntity.getLat());
                distanceTimeEntity.setLng(lastDistanceTimeEntity.getLng());
            }

            //经纬度不一致时，累计里程，但是仍会插入数据
            if (distanceTimeEntity.getLat() != lastDistanceTimeEntity.getLat()
                    || distanceTimeEntity.getLng() != lastDistanceTimeEntity.getLng()) {

                // Distance is measured when latitude or longitude changed. Only an unchanged
                // position leaves it at 0, so the fix counts as waiting.
                lastLatLng = new LatLng(lastDistanceTimeEntity.getLat(), lastDistanceTimeEntity.getLng());
                latLng = new LatLng(latitude, longitude);
                distance = AMapUtils.calculateLineDistance(lastLatLng, latLng);
            }

            long totalWaitTime = distanceTimeEntity.getWaitTime();

            // Under 5 m, including an unchanged or zero-coordinate fix, the fix counts as waiting.
            if (distance < 5) { //认为车子没动
                // Here the variable holds only this fix's wait, the absolute gap to the previous
                // fix time: fixes at 60000 and 75000 add 15000.
                totalWaitTime = (long) Math.abs(locTime - lastDistanceTimeEntity.getLastLocationTime());
                distanceTimeEntity.setCurrentWaitTime(totalWaitTime);
                distanceTimeEntity.setWaitTime(distanceTimeEntity.getWaitTime() + totalWaitTime);
                LogUtils.i("distance < 5:" + distanceTimeEntity.toString());

                // A single gap over 300000 marks this row for the wait correction a later jump may
                // apply.
                if (totalWaitTime > 300000L) {
                    //超过5分钟就把该值保存下来，在搜索到路径的时候，用它计算一个矫正的时间
                    longTimeEntityId = DistanceTimeEntity.insert(distanceTimeEntity);
                } else {
                    DistanceTimeEntity.insert(distanceTimeEntity);
                }
            } else if (distance > 1000) { //这里可能出现跳点的情况
                // Holds the class lock, so that checking and setting longDistanceEntityId and
                // inserting the row happen as one step for concurrent callers of this branch.
                synchronized (DistanceTimeEntity.class) {
                    distanceTimeEntity.setCurrentDistance(distance);
                    // Adds the straight-line jump for now; currentDistance keeps its length so the
                    // callback can swap it for the route length.
                    distanceTimeEntity.setDistance(distance + distanceTimeEntity.getDistance());
                    LogUtils.i("distance > 1000:" + distanceTimeEntity.toString());

                    //直接插入一条数据，拿到它的Id，在里程搜索结果中根据Id和订单Id、订单类型进行更新，计算矫正后的距离再更新一次
                    if (0 == longDistanceEntityId) {
                        longDistanceEntityId = DistanceTimeEntity.insert(distanceTimeEntity);
                        longDistanceEntityOrderId = distanceTimeEntity.getOrderId();
                        longDistanceEntityOrderServiceType = distanceTimeEntity.getOrderBigType();

                        // Built only once; later jumps reuse the same searcher and listener.
                        if (null == mRouteSearchHelper) {
                            mRouteSearchHelper = new DriveRouteSearcher();
                            mRouteSearchHelper.init(DrApp.getInstance(), new DriveRouteListener() {
                                @Override
                                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                                    super.onDriveRouteSearched(driveRouteResult, errorCode);

                                    // A reset id means no row awaits a result, so the result is
                                    // dropped.
                                    if (0 != longDistanceEntityId) {
                                        // Only errorCode 1000 with at least one path counts as a
                                        // result; the first path's distance is used, truncated to
                                        // whole metres.
                                        if (errorCode == 1000 && null != driveRouteResult && EmptyUtils.isNotEmpty(driveRouteResult.getPaths())) {
                                            int distance = (int) driveRouteResult.getPaths().get(0).getDistance();

                                            // Reloads the row by id, order id and type; the result
                                            // is null if the row is gone or the id now points to a
                                            // row of another order.
                                            DistanceTimeEntity longDistanceEntity = CityDatabase.getInstance().getDaoSession()
                                                    .getDistanceTimeEntityDao().queryBuilder().where(
                                                            DistanceTimeEntityDao.Properties.entityId.eq(longDistanceEntityId),
                                                            DistanceTimeEntityDao.Properties.orderId.eq(longDistanceEntityOrderId),
                                                            DistanceTimeEntityDao.Properties.orderBigType.eq(longDistanceEntityOrderServiceType))
                                                    .unique();

                                            if (null != longDistanceEntity) {

                                                LogUtils.i("onDriveRouteSearched:longDistanceEntity:" + longDistanceEntity.toString());

                                                // Swaps the straight-line jump for the route: stored
                                                // 4500 with a jump of 1500 and a route of 2100 gives
                                                // 4500 - 1500 + 2100 = 5100.
                                                double correctDistance = longDistanceEntity.getDistance() - longDistanceEntity.getCurrentDistance() + distance;
                                                longDistanceEntity.setDistanceAnyway(correctDistance);

                                                LogUtils.i("onDriveRouteSearched:" + longDistanceEntity.toString());

                                                if (0 != longTimeEntityId) {
                                                    DistanceTimeEntity longTimeEntity = CityDatabase.getInstance().getDaoSession()
                                                            .getDistanceTimeEntityDao().queryBuilder().where(
                                                                    DistanceTimeEntityDao.Properties.entityId.eq(longTimeEntityId),
                                                                    DistanceTimeEntityDao.Properties.orderId.eq(longDistanceEntityOrderId),
                                                                    DistanceTimeEntityDao.Properties.orderBigType.eq(longDistanceEntityOrderServiceType))
                                                            .unique();

                                                    //两条记录相隔3个定位间隔以内则认为有跳点，矫正等待时长
                                                    if (null != longTimeEntity && longDistanceEntity.getLastLocationTime() - longTimeEntity.getLastLocationTime()
                                                            < CommonOrderPresenter.locationGapMillis * 3L) {

                                                        // Removes 80% of the long gap from the jump row's
                                                        // total: a wait of 900000 with a gap of 400000
                                                        // becomes 900000 - 320000 = 580000.
                                                        long correctWaitTime = longDistanceEntity.getWaitTime() - (long) (longTimeEntity.getCurrentWaitTime() * 0.8);
                                                        longDistanceEntity.setWaitTimeAnyway(correctWaitTime);

                                                        LogUtils.i("onDriveRouteSearched:correctWaitTime" + longDistanceEntity.toString());
                                                    }

                                                    // Cleared whether or not the correction applied, so
                                                    // a long wait is used at most once.
                                                    longTimeEntityId = 0;
                                                }

                                                // The row keeps its loaded entityId, so this
                                                // overwrites the same row.
                                                DistanceTimeEntity.insertOrReplace(longDistanceEntity);

                                            }
                                        } else {
                                            LogUtils.i("未获取到搜索路径：errorCode");
                                        }
                                    }
                                    // Cleared after every callback, success or not, so the next
                                    // jump starts a new search.
                                    longDistanceEntityId = 0;
                                }
                            });
                        }
                        // Searches from the previous position to the new one; both points exist
                        // here, because a distance over 1000 needs a changed position.
                        mRouteSearchHelper.searchRouteResult(AMapLocationHelper.convertToLatLonPoint(lastLatLng),
                                AMapLocationHelper.convertToLatLonPoint(latLng), null);
                    } else {
                        // While a search is pending, the remembered id moves to this newer row and
                        // the pending result is applied to it. The row carries the first jump's
                        // straight-line length, so that jump is the one swapped for the route. The
                        // order id and type stay those of the first jump.
                        DistanceTimeEntity pendingEntity = CityDatabase.getInstance().getDaoSession()
                                .getDistanceTimeEntityDao().load(longDistanceEntityId);
                        if (null != pendingEntity) distanceTimeEntity.setCurrentDistance(pendingEntity.getCurrentDistance());
                        longDistanceEntityId = DistanceTimeEntity.insert(distanceTimeEntity);
                    }
                }
            } else { //5到1000米之间认为有移动
                // Normal move: the straight-line distance is added as is and no route search runs.
                distanceTimeEntity.setCurrentDistance(distance);
                distanceTimeEntity.setDistance(distanceTimeEntity.getDistance() + distance);
                LogUtils.i("distance < 1000:" + distanceTimeEntity.toString());
                DistanceTimeEntity.insert(distanceTimeEntity);
            }
        } else {
            // The order's first row is never stored from a zero coordinate; later zero fixes reuse
            // the last position instead.
            if (0 == latitude || 0 == longitude) {
                LogUtils.i("return:lastDistanceTimeEntity== null:0 == latitude || 0 == longitude");
                return;
            }
            LogUtils.i("lastDistanceTimeEntity== null:" + distanceTimeEntity.toString());
            DistanceTimeEntity.insert(distanceTimeEntity);
        }
    }

    /**
     * Returns the order's newest row, the highest entityId, or null when it has none.
     */
    public static DistanceTimeEntity getByOrderIdAndType(int orderId, int orderBigType) {
        List<DistanceTimeEntity> list = CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().queryBuilder()
                .where(DistanceTimeEntityDao.Properties.orderId.eq(orderId),
                        DistanceTimeEntityDao.Properties.orderBigType.eq(orderBigType))
                .orderDesc(DistanceTimeEntityDao.Properties.entityId).limit(1).list();
        return EmptyUtils.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * Rows in insertion order by ascending entityId, each logged; returns null rather than an
     * empty list when there are none.
     */
    public static List<DistanceTimeEntity> getAllByOrderIdAndType(int orderId, int orderBigType) {
        List<DistanceTimeEntity> list = CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().queryBuilder()
                .where(DistanceTimeEntityDao.Properties.orderId.eq(orderId),
                        DistanceTimeEntityDao.Properties.orderBigType.eq(orderBigType))
                .orderAsc(DistanceTimeEntityDao.Properties.entityId).list();
        if (EmptyUtils.isNotEmpty(list)) {
            for(int i = 0; i < list.size(); i++){
                LogUtils.i(list.get(i).toString());
            }
        } else list = null;
        return list;
    }

    /**
     * All rows of all orders, in no set order.
     */
    public static List<DistanceTimeEntity> getAll() {
        return CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().queryBuilder().list();
    }

    /**
     * Clears every order's rows; a pending route result then finds no row to correct.
     */
    public static void deleteAll() {
        CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().deleteAll();
    }

    /**
     * Returns the new row id, which the DAO also writes into the entity's entityId.
     */
    private static long insert(DistanceTimeEntity distanceTimeEntity) {
        return CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().insert(distanceTimeEntity);
    }

    /**
     * Replaces the row with the same entityId when one is set, otherwise inserts a new row.
     */
    public static long insertOrReplace(DistanceTimeEntity distanceTimeEntity) {
        return CityDatabase.getInstance().getDaoSession().getDistanceTimeEntityDao().insertOrReplace(distanceTimeEntity);
    }

}
