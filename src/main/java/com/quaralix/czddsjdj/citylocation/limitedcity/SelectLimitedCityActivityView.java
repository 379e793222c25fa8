/*
 * View contract for the limited-city screen. It gives the presenter the header binding and the
 * typed adapter, and adds the permission callbacks to the header/footer list view.
 */
package com.quaralix.czddsjdj.citylocation.limitedcity;

import com.quaralix.czddsjdj.baseui.view.DriverListMoreActivityView;
import com.quaralix.czddsjdj.binding.HeaderSelectLimitedCityBinding;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface SelectLimitedCityActivityView extends DriverListMoreActivityView, FcPermissionsCallbacks {
    HeaderSelectLimitedCityBinding getHeaderBinding();

    SelectLimitedCityAdapter getAdapter();
}
