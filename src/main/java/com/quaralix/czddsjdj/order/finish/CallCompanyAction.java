/*
 * An RxJava Action0 that runs FinishOrderViewModel.callCompany when invoked; create is the only
 * way to build one, since the constructor is private.
 */
package com.quaralix.czddsjdj.order.finish;


import rx.functions.Action0;

final class CallCompanyAction implements Action0 {

  private final FinishOrderViewModel owner;

  private CallCompanyAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(FinishOrderViewModel owner) {
    return new CallCompanyAction(owner);
  }

  @Override
  public void call() {
    owner.callCompany();
  }
}
