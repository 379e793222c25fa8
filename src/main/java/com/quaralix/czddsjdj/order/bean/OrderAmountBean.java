/*
 * Carries a priced breakdown of an order: an int type id, a boolean flag and ten doubles. Each
 * field has @ParamName with a key equal to its own name. The bean does no arithmetic. totalAmount
 * is stored as received and is never computed from the parts. Setters only assign, and unlike
 * EditOrderAmountBean they fire no change notification, so a view bound to an instance does not
 * refresh when a setter runs.
 */
package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class OrderAmountBean extends BaseBean {
    @ParamName("typeId")
    private int typeId;
    @ParamName("pdFlag")
    private boolean pdFlag;
    /**
     * This value is stored as given. Setting baseAmount or any other part leaves it unchanged.
     */
    @ParamName("totalAmount")
    private double totalAmount;
    @ParamName("baseAmount")
    private double baseAmount;
    /**
     * Kept next to the total, but nothing here clamps totalAmount to this value.
     */
    @ParamName("minAmount")
    private double minAmount;
    @ParamName("distanceAmount")
    private double distanceAmount;
    @ParamName("timeAmount")
    private double timeAmount;
    @ParamName("waitAmount")
    private double waitAmount;
    @ParamName("addAmount")
    private double addAmount;
    @ParamName("backAmount")
    private double backAmount;
    @ParamName("zxLinePrice")
    private double zxLinePrice;
    @ParamName("discount")
    private double discount;

    /**
     * The no-arg constructor leaves every number at 0 and the flag false.
     */
    public OrderAmountBean() {
    }

    /**
     * Ten doubles come in a row, in field order, so swapping two of them still compiles and
     * silently stores the wrong fees.
     */
    public OrderAmountBean(int typeId, boolean pdFlag, double totalAmount, double baseAmount, double minAmount,
                           double distanceAmount, double timeAmount, double waitAmount, double addAmount,
                           double backAmount, double zxLinePrice, double discount) {
        this.typeId = typeId;
        this.pdFlag = pdFlag;
        this.totalAmount = totalAmount;
        this.baseAmount = baseAmount;
        this.minAmount = minAmount;
        this.distanceAmount = distanceAmount;
        this.timeAmount = timeAmount;
        this.waitAmount = waitAmount;
        this.addAmount = addAmount;
        this.backAmount = backAmount;
        this.zxLinePrice = zxLinePrice;
        this.discount = discount;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * The boolean getter uses the is-prefix, so the bean-style property name stays pdFlag.
     */
    public boolean isPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Assigns only. Any dependent value or bound view is not updated.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public double getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
    }

    public double getZxLinePrice() {
        return zxLinePrice;
    }

    public void setZxLinePrice(double zxLinePrice) {
        this.zxLinePrice = zxLinePrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order for logging. Doubles print through
        // Double.toString, so 12.5 prints as 12.5 and 10 prints as 10.0.
        return "OrderAmountBean{" +
                "typeId=" + typeId +
                ", pdFlag=" + pdFlag +
                ", totalAmount=" + totalAmount +
                ", baseAmount=" + baseAmount +
                ", minAmount=" + minAmount +
                ", distanceAmount=" + distanceAmount +
                ", timeAmount=" + timeAmount +
                ", waitAmount=" + waitAmount +
                ", addAmount=" + addAmount +
                ", backAmount=" + backAmount +
                ", zxLinePrice=" + zxLinePrice +
                ", discount=" + discount +
                '}';
    }
}
