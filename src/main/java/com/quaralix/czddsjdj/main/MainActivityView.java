/*
 * View contract for the main screen: the driver activity view plus permission callbacks and two
 * layout toggles.
 */
package com.quaralix.czddsjdj.main;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface MainActivityView extends DriverActivityView, FcPermissionsCallbacks {
    /**
     * 显示模式布局
     *
     * @param show true 显示 false 隐藏
     */
    void showModeLayout(boolean show);

    void showListenerMode(boolean show);
}
