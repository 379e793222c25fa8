/*
 * Holds the fare breakdown of an order: an integer type id, a boolean flag, ten double values, a
 * String text for the type id and for each of those values, plus a charge URL and a company phone
 * string. The bean can be filled all at once through the full constructor or one field at a time
 * through setters. Each setter stores its value and then calls notifyPropertyChanged with a fixed
 * integer, so observers of that property hear of the change, while getters only read. Each number
 * and its Text field are stored independently, so a caller that changes one must also set the
 * other to keep them in agreement.
 */
package com.quaralix.czddsjdj.order.bean;

import com.zalnonix.http.ParamName;
import com.zalnonix.ui.bean.BaseBean;

public class OrderAmountWithRuleBean extends BaseBean{

    /**
     * Every ParamName value here is spelled exactly like its field name, so renaming a field
     * leaves the annotated name as it was unless the annotation string is edited as well.
     */
    @ParamName("typeId")
    private int typeId;
    @ParamName("pdFlag")
    private boolean pdFlag;
    @ParamName("totalAmount")
    private double totalAmount;
    @ParamName("baseAmount")
    private double baseAmount;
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
    @ParamName("typeIdText")
    private String typeIdText;
    @ParamName("totalAmountText")
    private String totalAmountText;
    @ParamName("baseAmountText")
    private String baseAmountText;
    @ParamName("minAmountText")
    private String minAmountText;
    @ParamName("distanceAmountText")
    private String distanceAmountText;
    @ParamName("timeAmountText")
    private String timeAmountText;
    @ParamName("waitAmountText")
    private String waitAmountText;
    @ParamName("addAmountText")
    private String addAmountText;
    @ParamName("backAmountText")
    private String backAmountText;
    @ParamName("zxLinePriceText")
    private String zxLinePriceText;
    @ParamName("discountText")
    private String discountText;
    @ParamName("chargeUrl")
    private String chargeUrl;
    @ParamName("companyPhone")
    private String companyPhone;

    /**
     * Leaves every int and double at 0, pdFlag false and every String null until setters or other
     * code fill them in.
     */
    public OrderAmountWithRuleBean() {

    }


    /**
     * Parameters follow field declaration order and are assigned directly, with no
     * notifyPropertyChanged call, so nothing is notified at construction. Because ten doubles and
     * then eleven Strings sit next to each other, swapping two arguments of the same type still
     * compiles and silently puts values into the wrong fields.
     */
    public OrderAmountWithRuleBean(int typeId, boolean pdFlag, double totalAmount, double baseAmount, double minAmount, double distanceAmount, double timeAmount, double waitAmount, double addAmount, double backAmount, double zxLinePrice, double discount, String typeIdText, String totalAmountText, String baseAmountText, String minAmountText, String distanceAmountText, String timeAmountText, String waitAmountText, String addAmountText, String backAmountText, String zxLinePriceText, String discountText, String chargeUrl, String companyPhone) {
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
        this.typeIdText = typeIdText;
        this.totalAmountText = totalAmountText;
        this.baseAmountText = baseAmountText;
        this.minAmountText = minAmountText;
        this.distanceAmountText = distanceAmountText;
        this.timeAmountText = timeAmountText;
        this.waitAmountText = waitAmountText;
        this.addAmountText = addAmountText;
        this.backAmountText = backAmountText;
        this.zxLinePriceText = zxLinePriceText;
        this.discountText = discountText;
        this.chargeUrl = chargeUrl;
        this.companyPhone = companyPhone;
    }


    public int getTypeId() {
        return typeId;
    }

    /**
     * The integers passed to notifyPropertyChanged differ from setter to setter. Each Text setter
     * uses the next integer after its numeric partner: for example, setTypeId passes 135 and
     * setTypeIdText passes 136, and setAddAmount passes 3 and setAddAmountText passes 4. A new
     * property needs its own integer that matches what its observers listen for.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
        notifyPropertyChanged(135);
    }

    public boolean isPdFlag() {
        return pdFlag;
    }

    public void setPdFlag(boolean pdFlag) {
        this.pdFlag = pdFlag;
        notifyPropertyChanged(94);
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * No setter checks its argument: a negative, NaN or infinite double, or a null String, is
     * stored and announced just like any other value.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(132);
    }

    public double getBaseAmount() {
        return baseAmount;
    }

    /**
     * Changing baseAmount does not recompute totalAmount or any other field, so derived totals are
     * the caller's job.
     */
    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
        notifyPropertyChanged(11);
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
        notifyPropertyChanged(72);
    }

    public double getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(double distanceAmount) {
        this.distanceAmount = distanceAmount;
        notifyPropertyChanged(44);
    }

    public double getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(double timeAmount) {
        this.timeAmount = timeAmount;
        notifyPropertyChanged(127);
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
        notifyPropertyChanged(140);
    }

    public double getAddAmount() {
        return addAmount;
    }

    /**
     * As with every numeric setter, addAmountText keeps its old text until setAddAmountText is
     * called.
     */
    public void setAddAmount(double addAmount) {
        this.addAmount = addAmount;
        notifyPropertyChanged(3);
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
        notifyPropertyChanged(8);
    }

    public double getZxLinePrice() {
        return zxLinePrice;
    }

    public void setZxLinePrice(double zxLinePrice) {
        this.zxLinePrice = zxLinePrice;
        notifyPropertyChanged(146);
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * discount is stored exactly as passed. Nothing here applies it to totalAmount or limits it to
     * a range.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
        notifyPropertyChanged(42);
    }

    public String getTypeIdText() {
        return typeIdText;
    }

    /**
     * The text is stored as given, with no formatting from typeId, so the two fields can hold
     * unrelated values.
     */
    public void setTypeIdText(String typeIdText) {
        this.typeIdText = typeIdText;
        notifyPropertyChanged(136);
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    public void setTotalAmountText(String totalAmountText) {
        this.totalAmountText = totalAmountText;
        notifyPropertyChanged(133);
    }

    public String getBaseAmountText() {
        return baseAmountText;
    }

    public void setBaseAmountText(String baseAmountText) {
        this.baseAmountText = baseAmountText;
        notifyPropertyChanged(12);
    }

    public String getMinAmountText() {
        return minAmountText;
    }

    public void setMinAmountText(String minAmountText) {
        this.minAmountText = minAmountText;
        notifyPropertyChanged(73);
    }

    public String getDistanceAmountText() {
        return distanceAmountText;
    }

    public void setDistanceAmountText(String distanceAmountText) {
        this.distanceAmountText = distanceAmountText;
        notifyPropertyChanged(45);
    }

    public String getTimeAmountText() {
        return timeAmountText;
    }

    public void setTimeAmountText(String timeAmountText) {
        this.timeAmountText = timeAmountText;
        notifyPropertyChanged(128);
    }

    public String getWaitAmountText() {
        return waitAmountText;
    }

    public void setWaitAmountText(String waitAmountText) {
        this.waitAmountText = waitAmountText;
        notifyPropertyChanged(141);
    }

    public String getAddAmountText() {
        return addAmountText;
    }

    public void setAddAmountText(String addAmountText) {
        this.addAmountText = addAmountText;
        notifyPropertyChanged(4);
    }

    public String getBackAmountText() {
        return backAmountText;
    }

    public void setBackAmountText(String backAmountText) {
        this.backAmountText = backAmountText;
        notifyPropertyChanged(9);
    }

    public String getZxLinePriceText() {
        return zxLinePriceText;
    }

    public void setZxLinePriceText(String zxLinePriceText) {
        this.zxLinePriceText = zxLinePriceText;
        notifyPropertyChanged(147);
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
        notifyPropertyChanged(43);
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    /**
     * chargeUrl is kept as a plain String, with no parsing or check that it is well formed.
     */
    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
        notifyPropertyChanged(21);
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    /**
     * companyPhone is stored unchanged, with no normalisation of its format.
     */
    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
        notifyPropertyChanged(29);
    }

    @Override
    public String toString() {
        // Numbers and the boolean are printed bare, and Strings are wrapped in single quotes. A
        // null String prints as the text null inside the quotes, so a bean with typeId 2 and a
        // null typeIdText shows typeId=2, typeIdText='null'.
        return "OrderAmountWithRuleBean{" +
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
                ", typeIdText='" + typeIdText + '\'' +
                ", totalAmountText='" + totalAmountText + '\'' +
                ", baseAmountText='" + baseAmountText + '\'' +
                ", minAmountText='" + minAmountText + '\'' +
                ", distanceAmountText='" + distanceAmountText + '\'' +
                ", timeAmountText='" + timeAmountText + '\'' +
                ", waitAmountText='" + waitAmountText + '\'' +
                ", addAmountText='" + addAmountText + '\'' +
                ", backAmountText='" + backAmountText + '\'' +
                ", zxLinePriceText='" + zxLinePriceText + '\'' +
                ", discountText='" + discountText + '\'' +
                ", chargeUrl='" + chargeUrl + '\'' +
                ", companyPhone='" + companyPhone + '\'' +
                '}';
    }

}
