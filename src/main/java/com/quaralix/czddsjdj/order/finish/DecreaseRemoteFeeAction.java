/*
 * An RxJava Action0 whose call runs FinishOrderViewModel.decreaseRemoteFee on the owner bound by
 * create; the private constructor forces use of create.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class DecreaseRemoteFeeAction implements Action0 {

  private final FinishOrderViewModel owner;

  private DecreaseRemoteFeeAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new DecreaseRemoteFeeAction(owner);
  }

  @Override
  public void call() {
    owner.decreaseRemoteFee();
  }
}
