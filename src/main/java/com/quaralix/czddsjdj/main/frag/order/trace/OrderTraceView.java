/*
 * Screen contract for the trace view model, adding nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.main.frag.order.trace;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface OrderTraceView extends DriverActivityView {
}
