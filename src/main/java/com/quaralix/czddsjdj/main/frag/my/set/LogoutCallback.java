package com.quaralix.czddsjdj.main.frag.my.set;

/**
 * What IntegerCallAction calls once the logout delay has passed: open the login screen.
 */
interface LogoutCallback {

    void navigateToLogin(Integer value);
}
