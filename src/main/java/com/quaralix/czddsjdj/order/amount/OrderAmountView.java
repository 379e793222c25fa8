/*
 * Marker view interface that adds nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.order.amount;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface OrderAmountView extends DriverActivityView {
}
