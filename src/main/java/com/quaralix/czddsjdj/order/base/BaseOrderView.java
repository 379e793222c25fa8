/*
 * View contract that adds showNaviFrag and setUpOrderStatus to DriverActivityView.
 */
package com.quaralix.czddsjdj.order.base;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface BaseOrderView extends DriverActivityView {

    void showNaviFrag(boolean show);

    void setUpOrderStatus(int status);

}
