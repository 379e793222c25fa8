/*
 * Receives a registration check: state 1 means registered, 0 not registered, -1 a failed request.
 */
package com.quaralix.czddsjdj.login.model;

public interface RegisterCallback {
    void isRsgister(int state, String msg);
}
