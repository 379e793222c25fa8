/*
 * An RxJava Action0 whose call runs FinishOrderViewModel.decreaseRoadToll on the owner bound by
 * create; the private constructor forces use of create.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class DecreaseRoadTollAction implements Action0 {

  private final FinishOrderViewModel owner;

  private DecreaseRoadTollAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new DecreaseRoadTollAction(owner);
  }

  @Override
  public void call() {
    owner.decreaseRoadToll();
  }
}
