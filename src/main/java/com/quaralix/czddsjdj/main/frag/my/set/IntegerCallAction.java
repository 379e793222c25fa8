/*
 * Adapts a LogoutCallback to an RxJava Action1: each emitted value is cast to Integer and handed
 * to navigateToLogin, so a non-Integer value throws ClassCastException.
 */
package com.quaralix.czddsjdj.main.frag.my.set;

import rx.functions.Action1;

final class IntegerCallAction implements Action1 {
  private final LogoutCallback target;

  private IntegerCallAction(LogoutCallback target) {
    this.target = target;
  }

  public static Action1 create(LogoutCallback target) {
    return new IntegerCallAction(target);
  }

  @Override
  public void call(Object value) {
    target.navigateToLogin((Integer) value);
  }
}
