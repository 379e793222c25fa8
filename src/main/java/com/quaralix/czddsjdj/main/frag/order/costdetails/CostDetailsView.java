/*
 * Empty view contract for the cost details screen, adding nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.main.frag.order.costdetails;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface CostDetailsView extends DriverActivityView{
}
