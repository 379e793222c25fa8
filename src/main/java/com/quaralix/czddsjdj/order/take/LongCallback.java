/*
 * An untyped RxJava Action1 that casts each emitted item to Long and passes it, with the type
 * fixed at creation, to TakeOrderViewModel2.updateLoadingText; a non-Long item throws
 * ClassCastException.
 */
package com.quaralix.czddsjdj.order.take;


import rx.functions.Action1;

final class LongCallback implements Action1 {

  private final TakeOrderViewModel2 presenter;
  private final int type;

  private LongCallback(TakeOrderViewModel2 presenter, int type) {
    this.presenter = presenter;
    this.type = type;
  }

  public static Action1 create(TakeOrderViewModel2 presenter, int type) {
    return new LongCallback(presenter, type);
  }

  @Override
  public void call(Object object) {
    presenter.updateLoadingText(type, (Long) object);
  }
}
