/*
 * Implements PayTypeWindow.ZhbPayListener by calling payByAlipay on the FinishDialogCallbacks
 * given to create, so a click on that pay-type option reaches the callbacks.
 */
package com.quaralix.czddsjdj.order.finish;

import com.quaralix.czddsjdj.weight.PayTypeWindow;


final class CancelClickDelegate implements PayTypeWindow.ZhbPayListener {

  private final FinishDialogCallbacks owner;

  private CancelClickDelegate(FinishDialogCallbacks owner) {
    this.owner = owner;
  }

  public static PayTypeWindow.ZhbPayListener create(FinishDialogCallbacks owner) {
    return new CancelClickDelegate(owner);
  }

  @Override
  public void onClick() {
    owner.payByAlipay();
  }
}
