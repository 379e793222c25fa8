package com.quaralix.czddsjdj.order.finish;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final class DecreaseRemoteFeeAction implements a_2 {

  private final FinishOrderViewModel owner;

  private DecreaseRemoteFeeAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static a_2 create(FinishOrderViewModel owner) {
    return new DecreaseRemoteFeeAction(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void call() {
    owner.decreaseRemoteFee();
  }
}
