/*
 * An RxJava Action0 that runs FinishOrderViewModel.callCustomer when invoked; create is the only
 * way to build one, since the constructor is private.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class CallCustomerAction implements Action0 {

  private final FinishOrderViewModel owner;

  private CallCustomerAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new CallCustomerAction(owner);
  }

  @Override
  public void call() {
    owner.callCustomer();
  }
}
