package com.quaralix.czddsjdj.login.model;

/**
 * 是否可以登陆
 */

public interface LoginStateCallback {
    // state 1，可以 2,token过期，3，其他
    void isLogin(int state, String msg);
}
