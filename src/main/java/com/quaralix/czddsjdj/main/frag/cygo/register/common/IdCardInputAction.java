/*
 * No-argument action that asks the register view model to show its ID-card input when run; each
 * factory call returns a new instance bound to the given model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class IdCardInputAction implements Action0 {
  private final RegisterViewModel viewModel;

  private IdCardInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new IdCardInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showIdCardInput();
  }
}
