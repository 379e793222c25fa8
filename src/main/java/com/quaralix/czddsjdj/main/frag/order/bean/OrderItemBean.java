/*
 * Read-only row of the trip list; nothing in the class assigns its fields, so a new instance has
 * id 0, status 0 and null texts.
 */
package com.quaralix.czddsjdj.main.frag.order.bean;

import com.zalnonix.ui.bean.BaseBean;

/**
 * One order of the trip list: its id, departure time, start and end address, and order status.
 */
public class OrderItemBean extends BaseBean {
    private int id;
    private String setouttime;
    private String reservation_address;
    private String destination;
    /**
     * A raw int; the class gives its values no meaning.
     */
    private int status;

    public int getId() {
        return id;
    }

    public String getSetouttime() {
        return setouttime;
    }

    public String getReservation_address() {
        return reservation_address;
    }

    public String getDestination() {
        return destination;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "OrderItemBean{" +
                "id=" + id +
                ", setouttime='" + setouttime + '\'' +
                ", reservation_address='" + reservation_address + '\'' +
                ", destination='" + destination + '\'' +
                ", status=" + status +
                '}';
    }
}
