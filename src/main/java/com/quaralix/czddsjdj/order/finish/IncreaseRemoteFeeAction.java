package com.quaralix.czddsjdj.order.finish;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final class IncreaseRemoteFeeAction implements a_2 {

  private final FinishOrderViewModel owner;

  private IncreaseRemoteFeeAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static a_2 create(FinishOrderViewModel owner) {
    return new IncreaseRemoteFeeAction(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void call() {
    owner.increaseRemoteFee();
  }
}
