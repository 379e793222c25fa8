/*
 * Lets the navigation view model reach the owning order screen, which the hosting fragment stores
 * after it is bound.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi.fragment;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.quaralix.czddsjdj.order.base.BaseOrderView;

public interface NaviFragmentView extends DriverFragmentView {

    void bindOrderActivityView(BaseOrderView orderActivityView);

    BaseOrderView getOrderActivityView();
}
