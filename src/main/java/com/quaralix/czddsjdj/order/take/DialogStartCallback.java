/*
 * An RxJava Action0 whose call simply invokes TakeOrderViewModel2.dismissOrder on the presenter
 * passed to create.
 */
package com.quaralix.czddsjdj.order.take;


import rx.functions.Action0;

final class DialogStartCallback implements Action0 {

  private final TakeOrderViewModel2 presenter;

  private DialogStartCallback(TakeOrderViewModel2 presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(TakeOrderViewModel2 presenter) {
    return new DialogStartCallback(presenter);
  }

  @Override
  public void call() {
    presenter.dismissOrder();
  }
}
