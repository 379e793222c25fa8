/*
 * Marker view contract for the withdrawal screen, adding nothing to DriverActivityView.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.withdraw;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface WithDrawView extends DriverActivityView {
}
