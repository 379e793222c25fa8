/*
 * Marker view contract for the route picker; it adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.main.mode.route;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface ZXRouteView extends DriverActivityView{

}
