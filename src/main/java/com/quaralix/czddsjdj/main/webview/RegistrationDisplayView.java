/*
 * Marker view interface that adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.main.webview;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface RegistrationDisplayView extends DriverActivityView {
}
