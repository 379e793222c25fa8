/*
 * Stores one trace per order id and order type, together with the wait time, distance and trace
 * string recorded for it. insert builds a new row and takes wait time and distance from a
 * DistanceTimeEntity, looking one up when none is passed. When a row already exists, insert reuses
 * its entityId, so insertOrReplace overwrites that row instead of adding another. Before saving it
 * keeps the larger of old and new wait time and distance and the longer trace string, so saving
 * again never shrinks them.
 */
package com.quaralix.czddsjdj.db.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.db.CityDatabase;

import java.util.List;

/**
 * 订单轨迹信息表
 */
public class OrderTraceEntity {
    private Long entityId;
    private int orderId;//订单id
    private int orderBigType;//订单类型
    /**
     * insert always sets this to 0.
     */
    private int orderSmallType;//int型类型的Type
    private long waitTime;//等待时长
    private double distance;//里程
    private String traceArray;//距离等待时间轨迹轨迹点
    private long createMillis;//轨迹创建时间

    /**
     * 保存订单轨迹，这里是保存的轨迹的详细信息
     *
     * @param orderId        订单编号
     * @param orderBigType   订单类型
     * @param traceArray     轨迹信息(为空或长度小于4时不保存)
     * @param distanceEntity 里程信息(当里程对象为空的时候，会自动获取里程信息)
     */
    public static void insert(int orderId, int orderBigType, String traceArray, DistanceTimeEntity distanceEntity) {
        // Traces that are empty or shorter than 4 characters are dropped with nothing saved; for
        // example "[]" has length 2.
        if (TextUtils.isEmpty(traceArray) || traceArray.length() < 4) {
            return;
        }

        if (distanceEntity == null) {
            // The lookup can still return null; wait time and distance then stay at 0.
            distanceEntity = DistanceTimeEntity.getByOrderIdAndType(orderId, orderBigType);
        }

        long waitTime = 0;
        double distance = 0;
        if (distanceEntity != null) {
            waitTime = distanceEntity.getWaitTime();
            distance = distanceEntity.getDistance();
        }
        // createMillis is set to the current time even when an existing row is overwritten, so the
        // earlier creation time is replaced.
        OrderTraceEntity newTrace = new OrderTraceEntity(orderId, orderBigType, 0, waitTime, distance,
                traceArray, System.currentTimeMillis());
        OrderTraceEntity oldTrace = getByOrderIdAndType(orderId, orderBigType);
        if (oldTrace != null) {
            // Reusing the old key makes insertOrReplace overwrite that row; for example an old row
            // with wait 120 and distance 3.5 plus new values of 90 and 4.0 saves 120 and 4.0.
            newTrace.setEntityId(oldTrace.getEntityId());
            if (oldTrace.getWaitTime() > newTrace.getWaitTime()) {
                newTrace.setWaitTime(oldTrace.getWaitTime());
            }
            if (oldTrace.getDistance() > newTrace.getDistance()) {
                newTrace.setDistance(oldTrace.getDistance());
            }
            if (!TextUtils.isEmpty(oldTrace.getTraceArray()) && !TextUtils.isEmpty(newTrace.getTraceArray())) {
                // Compares string length, not the number of points, and keeps the longer string.
                if (oldTrace.getTraceArray().length() > newTrace.getTraceArray().length()) {
                    newTrace.setTraceArray(oldTrace.getTraceArray());
                }
            }
        }

        if (!TextUtils.isEmpty(newTrace.getTraceArray())) {
            insertTrace(newTrace);
        }
    }

    /**
     * 获取对应订单类型编号对应的轨迹信息
     *
     * @param orderId      订单编号
     * @param orderBigType 订单类型
     */
    public static OrderTraceEntity getByOrderIdAndType(int orderId, int orderBigType) {
        // Sorting by entityId descending returns the newest row first; up to two rows are fetched
        // but only the first is used, and null is returned when none match.
        List<OrderTraceEntity> entities = CityDatabase.getInstance().getDaoSession().getOrderTraceEntityDao()
                .queryBuilder()
                .where(OrderTraceEntityDao.Properties.OrderId.eq(orderId), OrderTraceEntityDao.Properties.OrderBigType.eq(orderBigType))
                .orderDesc(OrderTraceEntityDao.Properties.EntityId)
                .limit(2)
                .list();
        return EmptyUtils.isNotEmpty(entities) ? entities.get(0) : null;
    }

    /**
     * 插入数据库
     */
    private static long insertTrace(OrderTraceEntity trace) {
        // insertOrReplace returns the row key of the saved record.
        return CityDatabase.getInstance().getDaoSession().getOrderTraceEntityDao().insertOrReplace(trace);
    }

    /**
     * Full constructor including the stored key.
     */
    public OrderTraceEntity(Long entityId, int orderId, int orderBigType,
            int orderSmallType, long waitTime, double distance, String traceArray,
            long createMillis) {
        this.entityId = entityId;
        this.orderId = orderId;
        this.orderBigType = orderBigType;
        this.orderSmallType = orderSmallType;
        this.waitTime = waitTime;
        this.distance = distance;
        this.traceArray = traceArray;
        this.createMillis = createMillis;
    }

    /**
     * Leaves entityId null; insert sets it only when a matching row already exists.
     */
    public OrderTraceEntity(int orderId, int orderBigType, int orderSmallType, long waitTime, double distance, String traceArray,
                            long createMillis) {
        this.orderId = orderId;
        this.orderBigType = orderBigType;
        this.orderSmallType = orderSmallType;
        this.waitTime = waitTime;
        this.distance = distance;
        this.traceArray = traceArray;
        this.createMillis = createMillis;
    }

    public OrderTraceEntity() {
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTraceArray() {
        return traceArray;
    }

    public void setTraceArray(String traceArray) {
        this.traceArray = traceArray;
    }

    public long getCreateMillis() {
        return createMillis;
    }

    public void setCreateMillis(long createMillis) {
        this.createMillis = createMillis;
    }

    @Override
    public String toString() {
        // createMillis is printed after an opening single quote that is not closed.
        return "OrderTraceEntity{" +
                "entityId=" + entityId +
                ", orderId=" + orderId +
                ", orderBigType=" + orderBigType +
                ", orderSmallType=" + orderSmallType +
                ", waitTime=" + waitTime +
                ", distance=" + distance +
                ", traceArray='" + traceArray + '\'' +
                ", createMillis='" + createMillis +
                '}';
    }
}
