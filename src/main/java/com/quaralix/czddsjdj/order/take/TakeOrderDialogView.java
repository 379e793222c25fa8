/*
 * View contract for one order dialog: show, dismiss and react to a cancellation by order id and
 * type.
 */
package com.quaralix.czddsjdj.order.take;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;

public interface TakeOrderDialogView extends DriverActivityView {

  void dismiss();

  void show();

  void onOrderCanceled(int id, int type);
}
