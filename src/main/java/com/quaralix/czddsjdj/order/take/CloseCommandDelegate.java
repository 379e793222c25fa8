package com.quaralix.czddsjdj.order.take;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final class CloseCommandDelegate implements a_2 {

  private final TakeOrderViewModel owner;

  private CloseCommandDelegate(TakeOrderViewModel owner) {
    this.owner = owner;
  }

  public static a_2 create(TakeOrderViewModel owner) {
    return new CloseCommandDelegate(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void call() {
    owner.closeActivity();
  }
}
