package com.quaralix.czddsjdj.main.mode;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

/**
 * @类名称：ZXModeView
 */

public interface ZXModeView extends DriverActivityView {
}
