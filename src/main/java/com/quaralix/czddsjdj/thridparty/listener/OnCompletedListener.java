package com.quaralix.czddsjdj.thridparty.listener;

/**
 * Called once when a started job, such as speaking a text, has finished.
 */
public interface OnCompletedListener {
    void onCompleted();
}
