package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to open the car number input and holds no other state.
 */
final class CarNumberInputAction implements a_2 {
  private final RegisterViewModel viewModel;

  private CarNumberInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new CarNumberInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showCarNumberInput();
  }
}
