/*
 * No-argument action that asks the register view model to run showProvinceFrag when called; each
 * factory call returns a new instance bound to the given model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class ProvinceFragAction implements Action0 {
  private final RegisterViewModel viewModel;

  private ProvinceFragAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new ProvinceFragAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showProvinceFrag();
  }
}
