package com.quaralix.czddsjdj.order.take;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.b_2;

final class LongCallback implements b_2 {

  private final TakeOrderViewModel2 presenter;
  private final int type;

  private LongCallback(TakeOrderViewModel2 presenter, int type) {
    this.presenter = presenter;
    this.type = type;
  }

  public static b_2 create(TakeOrderViewModel2 presenter, int type) {
    return new LongCallback(presenter, type);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object object) {
    presenter.updateLoadingText(type, (Long) object);
  }
}
