/*
 * Implements PayTypeWindow.WxPayListener by calling payByWeChat on the FinishDialogCallbacks given
 * to create, so a click on that pay-type option reaches the callbacks.
 */
package com.quaralix.czddsjdj.order.finish;

import com.quaralix.czddsjdj.weight.PayTypeWindow;


final class ConfirmClickDelegate implements PayTypeWindow.WxPayListener {

  private final FinishDialogCallbacks owner;

  private ConfirmClickDelegate(FinishDialogCallbacks owner) {
    this.owner = owner;
  }

  public static PayTypeWindow.WxPayListener create(FinishDialogCallbacks owner) {
    return new ConfirmClickDelegate(owner);
  }

  @Override
  public void onClick() {
    owner.payByWeChat();
  }
}
