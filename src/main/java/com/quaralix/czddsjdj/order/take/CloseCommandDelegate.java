/*
 * An RxJava Action0 that calls TakeOrderViewModel.closeActivity, which finishes the host activity;
 * TakeOrderViewModel wraps it in its closeCommand.
 */
package com.quaralix.czddsjdj.order.take;


import rx.functions.Action0;

final class CloseCommandDelegate implements Action0 {

  private final TakeOrderViewModel owner;

  private CloseCommandDelegate(TakeOrderViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(TakeOrderViewModel owner) {
    return new CloseCommandDelegate(owner);
  }

  @Override
  public void call() {
    owner.closeActivity();
  }
}
