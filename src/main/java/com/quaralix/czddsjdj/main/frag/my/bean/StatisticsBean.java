/*
 * Holds one period's driver figures as returned by the statistics request: income, an average, the
 * complaint count, successful and total order counts, a success rate, onlineTime and onlineMill.
 * Each field is tagged with a @ParamName equal to its field name. AssessmentViewModel binds the
 * whole bean to its layout and writes the success rate into its own text view. No setter sends a
 * change notification, so changing a field after binding does not by itself tell bound views;
 * AssessmentViewModel binds the response's bean on each successful load.
 */
package com.quaralix.czddsjdj.main.frag.my.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class StatisticsBean extends BaseBean{
    @ParamName("income")                  private double income;        //收入
    /**
     * Stored as received; this class computes no average from income or order counts.
     */
    @ParamName("average")                 private double average;   //平均
    @ParamName("complaintsNumber")      private int complaintsNumber;     //投诉数量
    @ParamName("orderTotalNumberSuccess") private int orderTotalNumberSuccess; //成功
    @ParamName("orderTotalNumber")        private int orderTotalNumber;  //总订单量
    /**
     * A whole number that is not recomputed here from the two order counts; AssessmentViewModel
     * shows 85 as "85%".
     */
    @ParamName("successRate") private int successRate; //成功率
    /**
     * onlineTime is an int and onlineMill a double, and neither is converted here.
     */
    @ParamName("onlineTime") private int onlineTime;
    @ParamName("onlineMill") private double onlineMill;

    public StatisticsBean() {
    }

    /**
     * Takes eight positional arguments, three doubles and five ints in mixed order, so swapping
     * two of the same type compiles unnoticed.
     */
    public StatisticsBean(double income, double average, int complaintsNumber, int orderTotalNumberSuccess, int orderTotalNumber, int successRate, int onlineTime, double onlineMill) {
        this.income = income;
        this.average = average;
        this.complaintsNumber = complaintsNumber;
        this.orderTotalNumberSuccess = orderTotalNumberSuccess;
        this.orderTotalNumber = orderTotalNumber;
        this.successRate = successRate;
        this.onlineTime = onlineTime;
        this.onlineMill = onlineMill;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public int getComplaintsNumber() {
        return complaintsNumber;
    }

    public void setComplaintsNumber(int complaintsNumber) {
        this.complaintsNumber = complaintsNumber;
    }

    public int getOrderTotalNumberSuccess() {
        return orderTotalNumberSuccess;
    }

    public void setOrderTotalNumberSuccess(int orderTotalNumberSuccess) {
        this.orderTotalNumberSuccess = orderTotalNumberSuccess;
    }

    public int getOrderTotalNumber() {
        return orderTotalNumber;
    }

    public void setOrderTotalNumber(int orderTotalNumber) {
        this.orderTotalNumber = orderTotalNumber;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public double getOnlineMill() {
        return onlineMill;
    }

    public void setOnlineMill(double onlineMill) {
        this.onlineMill = onlineMill;
    }

    @Override
    public String toString() {
        // Prints the numbers unquoted in field order, and doubles keep their decimal part, such as
        // 12.0.
        return "StatisticsBean{" +
                "income=" + income +
                ", average=" + average +
                ", complaintsNumber=" + complaintsNumber +
                ", orderTotalNumberSuccess=" + orderTotalNumberSuccess +
                ", orderTotalNumber=" + orderTotalNumber +
                ", successRate=" + successRate +
                ", onlineTime=" + onlineTime +
                ", onlineMill=" + onlineMill +
                '}';
    }
}
