/*
 * Callbacks the mode view model uses to show stored start and end times.
 */
package com.quaralix.czddsjdj.main.model;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface ModelView extends DriverActivityView {

    void initStartTime(long startTime);

    void initEndTime(long endTime);
}
