/*
 * View contract for the district picker screen; it adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.citylocation.locationcity.locationdistrict;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface SelectDistrictView extends DriverActivityView {
}
