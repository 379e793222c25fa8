/*
 * Editable holder for four fee values. Each setter stores its value and then calls
 * notifyPropertyChanged with a fixed id, so observers of that property id are told to refresh. The
 * getters only return the stored values.
 */
package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.ui.bean.BaseBean;

public class EditOrderAmountBean extends BaseBean {
    private double remoteFee;
    private double roadToll;
    private double otherCharges;
    private double editTaxiFee;

    /**
     * The no-arg constructor leaves every fee at 0.0.
     */
    public EditOrderAmountBean(){}

    /**
     * The constructor assigns fields directly, so no change notification fires for these values.
     */
    public EditOrderAmountBean(double remoteFee, double roadToll, double otherCharges, double editTaxiFee) {
        this.remoteFee = remoteFee;
        this.roadToll = roadToll;
        this.otherCharges = otherCharges;
        this.editTaxiFee = editTaxiFee;
    }

    public double getRemoteFee() {
        return remoteFee;
    }

    public void setRemoteFee(double remoteFee) {
        this.remoteFee = remoteFee;
        // Notifying after the assignment means observers read the new value. Each setter uses a
        // different id.
        notifyPropertyChanged(104);
    }

    public double getRoadToll() {
        return roadToll;
    }

    public void setRoadToll(double roadToll) {
        this.roadToll = roadToll;
        notifyPropertyChanged(111);
    }

    public double getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
        notifyPropertyChanged(88);
    }

    public double getEditTaxiFee() {
        return editTaxiFee;
    }

    public void setEditTaxiFee(double editTaxiFee) {
        this.editTaxiFee = editTaxiFee;
        notifyPropertyChanged(55);
    }


    @Override
    public String toString() {
        // Lists the four fees for logging, with doubles in Double.toString form, so 10 prints as
        // 10.0.
        return "EditOrderAmountBean{" +
                "remoteFee=" + remoteFee +
                ", roadToll=" + roadToll +
                ", otherCharges=" + otherCharges +
                ", editTaxiFee=" + editTaxiFee +
                '}';
    }
}
