/*
 * An RxJava Action0 whose call runs FinishOrderViewModel.decreaseOtherCharges on the owner bound
 * by create; the private constructor forces use of create.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class DecreaseOtherChargesAction implements Action0 {

  private final FinishOrderViewModel owner;

  private DecreaseOtherChargesAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new DecreaseOtherChargesAction(owner);
  }

  @Override
  public void call() {
    owner.decreaseOtherCharges();
  }
}
