/*
 * Lists what SelectLocationPoiViewModel needs from its screen: the header binding, the POI
 * adapter, the paging flag, list-paging calls and permission callbacks.
 */
package com.quaralix.czddsjdj.citylocation.locationpoi;

import com.quaralix.czddsjdj.baseui.view.DriverListMoreActivityView;
import com.quaralix.czddsjdj.binding.HeaderSelectLocationPoiBinding;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface SelectLocationPoiActivityView extends DriverListMoreActivityView,FcPermissionsCallbacks {

    HeaderSelectLocationPoiBinding getHeaderBinding();

    SelectLocationPoiAdapter getPoiAdapter();

    boolean pageEnable();

}
