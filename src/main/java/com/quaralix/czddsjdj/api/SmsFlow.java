package com.quaralix.czddsjdj.api;

/**
 * Which flow the SMS code screens are in: 1 = reset password, 2 = register.
 */
public class SmsFlow {
    public static int flowType;
}
