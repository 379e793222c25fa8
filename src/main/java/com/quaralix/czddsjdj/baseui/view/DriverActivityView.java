/*
 * Marker contract for driver activities; it only extends the shared activity view.
 */
package com.quaralix.czddsjdj.baseui.view;

import com.zalnonix.ui.view.ActivityView;

public interface DriverActivityView extends ActivityView{
}
