package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to open the owner name input and holds no other state.
 */
final class OwnerNameInputAction implements a_2 {
  private final RegisterViewModel viewModel;

  private OwnerNameInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new OwnerNameInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showOwnerNameInput();
  }
}
