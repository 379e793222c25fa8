package com.quaralix.czddsjdj.order.take;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final class DialogStartCallback implements a_2 {

  private final TakeOrderViewModel2 presenter;

  private DialogStartCallback(TakeOrderViewModel2 presenter) {
    this.presenter = presenter;
  }

  public static a_2 create(TakeOrderViewModel2 presenter) {
    return new DialogStartCallback(presenter);
  }

  @Override
  @LambdaForm$Hidden
  public void call() {
    presenter.dismissOrder();
  }
}
