package com.zalnonix.ui.widget.smrv.listener;

import com.zalnonix.ui.widget.smrv.SwipeMenuLayout;

/**
 * Told when the begin (left) menu of a SwipeMenuLayout has been swiped open.
 */
public interface SwipeListener {

    void beginMenuOpened(SwipeMenuLayout swipeMenuLayout);
}
