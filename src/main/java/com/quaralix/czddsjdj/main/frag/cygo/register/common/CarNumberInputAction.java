/*
 * No-argument RxJava action that asks the register view model to show its car-number input when
 * run; each factory call returns a new instance bound to that model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class CarNumberInputAction implements Action0 {
  private final RegisterViewModel viewModel;

  private CarNumberInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new CarNumberInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showCarNumberInput();
  }
}
