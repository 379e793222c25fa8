package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to open the ID card input and holds no other state.
 */
final class IdCardInputAction implements a_2 {
  private final RegisterViewModel viewModel;

  private IdCardInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new IdCardInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showIdCardInput();
  }
}
