/*
 * Marker view type for the settings screen; it adds nothing to DriverActivityView, whose tip and
 * activity access SetPresenter uses.
 */
package com.quaralix.czddsjdj.main.frag.my.set;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface SetView extends DriverActivityView {
}
