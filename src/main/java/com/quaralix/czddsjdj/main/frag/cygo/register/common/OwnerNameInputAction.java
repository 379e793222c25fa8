/*
 * No-argument action that asks the register view model to show its owner-name input when run; each
 * factory call returns a new instance bound to the given model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class OwnerNameInputAction implements Action0 {
  private final RegisterViewModel viewModel;

  private OwnerNameInputAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new OwnerNameInputAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showOwnerNameInput();
  }
}
