/*
 * Maps integer order status codes to display labels, progress messages and 0/1 flags that say
 * whether a screen should show a given view. Every method is a static switch with no shared state.
 * Any code not listed falls through to an empty string or to 0. IsShowPayView switches on the
 * label from OrderStatus rather than on the raw code.
 */
package com.quaralix.czddsjdj.main.frag.order.details.status;

public class OrderStatusHelper {

    /**
     * Several codes share one label: 1 and 2 give not started; 3, 4, 7, 9 and 10 give in progress;
     * 5 gives paid, 6 cancelled, 11 unpaid and 12 completed. Code 8 and every other value return
     * an empty string.
     */
    public static String OrderStatus(int status){
        String orderStatusString = "";
        switch (status) {
            case 1:
                orderStatusString = "未开始";
                break;
            case 2:
                orderStatusString = "未开始";
                break;
            case 3:
                orderStatusString = "进行中";
                break;
            case 4:
                orderStatusString = "进行中";
                break;
            case 5:
                orderStatusString = "已支付";
                break;
            case 6:
                orderStatusString = "已取消";
                break;
            case 7:
                orderStatusString = "进行中";
                break;
            case 9:
                orderStatusString = "进行中";
                break;
            case 10:
                orderStatusString = "进行中";
                break;
            case 11:
                orderStatusString = "未支付";
                break;
            case 12:
                orderStatusString = "已完成";
                break;
        }
        return orderStatusString;
    }

    /**
     * Returns 1 only for codes 5 and 11, and 0 for everything else.
     */
    public static int OrderViewShow(int status){
        int orderViewShow = 0;
        switch (status) {
            case 5:
                orderViewShow = 1;
                break;
            case 11:
                orderViewShow = 1;
                break;
        }
        return orderViewShow;
    }

    /**
     * Returns 1 for codes 5, 6, 11 and 12, and 0 for everything else.
     */
    public static int IsShowGoTripView(int status){
        int orderViewShow = 0;
        switch (status) {
            case 5:
                orderViewShow = 1;
                break;
            case 6:
                orderViewShow = 1;
                break;
            case 11:
                orderViewShow = 1;
                break;
            case 12:
                orderViewShow = 1;
                break;
        }
        return orderViewShow;
    }

    /**
     * Works through the label, so codes that share a label also share a result. For example, 11
     * gives the unpaid label and returns 0, and 3 gives in progress and returns 1. Code 8 gives an
     * empty string, which hits default and returns 0.
     */
    public static int IsShowPayView(int status) {
        int orderViewShow;
        switch (OrderStatus(status)) {
            case "未开始":
                orderViewShow = 1;
                break;
            case "进行中":
                orderViewShow = 1;
                break;
            case "已支付":
                orderViewShow = 1;
                break;
            case "已取消":
                orderViewShow = 1;
                break;
            case "未支付":
                orderViewShow = 0;
                break;
            case "已完成":
                orderViewShow = 1;
                break;
            default:
                orderViewShow = 0;
                break;
        }
        return orderViewShow;
    }

    /**
     * Returns 1 for codes 1, 4, 5 and 6. Every other code gives 0, including the listed 2, 3 and
     * 7.
     */
    public static int OrderCancelViewIsShow(int status) {
        int OrderCancel;
        switch (status) {
            case 1:
                OrderCancel = 1;
                break;
            case 2:
                OrderCancel = 0;
                break;
            case 3:
                OrderCancel = 0;
                break;
            case 4:
                OrderCancel = 1;
                break;
            case 5:
                OrderCancel = 1;
                break;
            case 6:
                OrderCancel = 1;
                break;
            case 7:
                OrderCancel = 0;
                break;
            default:
                OrderCancel = 0;
                break;
        }
        return OrderCancel;
    }

    /**
     * Gives a progress message only for codes 3, 4, 7, 9 and 10, which are all codes OrderStatus
     * labels in progress. Other codes get an empty string.
     */
    public static String getStrIng(int status) {
        String strIng = "";
        switch (status) {
            case 3:
                strIng="已接到乘客,正在前往目的地";
                break;
            case 4:
                strIng="已到达目的地,请尽快确认费用";
                break;
            case 7:
                strIng="等待中,等待乘客上车";
                break;
            case 9:
                strIng="已到达起点,等待乘客上车";
                break;
            case 10:
                strIng="已出发去接乘客,未到达上车地点";
                break;
        }
        return strIng;
    }

}
