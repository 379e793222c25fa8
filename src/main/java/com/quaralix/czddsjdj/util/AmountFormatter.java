package com.quaralix.czddsjdj.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text for amounts, distances and counts shown on screens. Numbers are rounded half up.
 */
public class AmountFormatter {

    private AmountFormatter() {
    }

    /**
     * The number with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String scaleNumberString(double number) {
        return scaleNumberString(number, 2);
    }

    /**
     * The number with the given count of decimals, e.g. (12.345, 1) gives "12.3".
     */
    public static String scaleNumberString(double number, int scale) {
        return BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An amount in yuan with two decimals, e.g. 12.5 gives "12.50元".
     */
    public static String chineseAmount(double amount) {
        return scaleNumberString(amount) + "元";
    }

    /**
     * An amount in yuan without trailing zeros, e.g. 12.50 gives "12.5元" and 12.00 gives "12元".
     */
    public static String chineseAmountSimple(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.toPlainString() + "元";
    }

    /**
     * A distance in kilometres with two decimals, e.g. 3.456 gives "3.46公里".
     */
    public static String distanceKM(double km) {
        return scaleNumberString(km) + "公里";
    }

    /**
     * A count of places, e.g. 3 gives "3个".
     */
    public static String withUnitCount(int count) {
        return count + "个";
    }

    /**
     * A count of people, e.g. 3 gives "3人".
     */
    public static String withUnitPeople(int people) {
        return people + "人";
    }
}
