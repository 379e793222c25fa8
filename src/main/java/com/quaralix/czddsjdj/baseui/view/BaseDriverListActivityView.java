/*
 * Contract for driver list activities that joins the list view calls with the permission result
 * callbacks.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ListActivityView;
import com.zalnonix.utils.permission.impl.FcPermissionsCallbacks;

public interface BaseDriverListActivityView extends ListActivityView,FcPermissionsCallbacks{
}
