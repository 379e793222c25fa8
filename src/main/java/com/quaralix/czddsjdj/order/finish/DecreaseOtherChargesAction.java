package com.quaralix.czddsjdj.order.finish;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final class DecreaseOtherChargesAction implements a_2 {

  private final FinishOrderViewModel owner;

  private DecreaseOtherChargesAction(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static a_2 create(FinishOrderViewModel owner) {
    return new DecreaseOtherChargesAction(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void call() {
    owner.decreaseOtherCharges();
  }
}
