/*
 * Plain row holder for the current-order table: a generated key plus an order id and its big type,
 * with no logic beyond accessors.
 */
package com.quaralix.czddsjdj.db.entity;

/**
 * 当前订单表：进行中订单的id和订单大类
 */
public class CurrentOrderEntity {
    /**
     * Null until the row is inserted. The DAO then writes back the SQLite row id.
     */
    private Long entityId;
    private int orderId;//订单id
    private int orderBigType;//订单类型

    /**
     * Leaves entityId null, so inserting this object lets the database choose the key.
     */
    public CurrentOrderEntity(int orderId, int orderBigType) {
        this.orderId = orderId;
        this.orderBigType = orderBigType;
    }

    public CurrentOrderEntity(Long entityId, int orderId, int orderBigType) {
        this.entityId = entityId;
        this.orderId = orderId;
        this.orderBigType = orderBigType;
    }

    /**
     * Every field keeps its default: a null key and zero ids.
     */
    public CurrentOrderEntity() {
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

    @Override
    public String toString() {
        return "CurrentOrderEntity{" +
                "entityId=" + entityId +
                ", orderId=" + orderId +
                ", orderBigType=" + orderBigType +
                '}';
    }
}
