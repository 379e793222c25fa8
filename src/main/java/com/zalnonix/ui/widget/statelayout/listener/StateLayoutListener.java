package com.zalnonix.ui.widget.statelayout.listener;

/**
 * Taps on a StateLayout page: retry on the error, timeout and no-network pages, login on the
 * login page.
 */
public interface StateLayoutListener {

    void refreshClick();

    void loginClick();
}
