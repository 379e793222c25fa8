/*
 * Host-side callbacks that a TakeOrderDialog calls right after it shows and when it is dismissed,
 * on top of DriverActivityView.
 */
package com.quaralix.czddsjdj.order.take;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface OrderDialogListener extends DriverActivityView {

  void onDialogShow(TakeOrderDialog dialog);

  void onDialogDismiss(TakeOrderDialog dialog);
}
