/*
 * View contract for the city picker screen; it adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.citylocation.locationcity;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface SelectCityView extends DriverActivityView {
}
