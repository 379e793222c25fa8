/*
 * An RxJava Action0 whose call runs FinishOrderViewModel.increaseOtherCharges on the owner bound
 * by create; the private constructor forces use of create.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class IncreaseOtherChargesAction implements Action0 {

  private final FinishOrderViewModel owner;

  private IncreaseOtherChargesAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new IncreaseOtherChargesAction(owner);
  }

  @Override
  public void call() {
    owner.increaseOtherCharges();
  }
}
