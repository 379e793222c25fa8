package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to show the province fragment and holds no other state.
 */
final class ProvinceFragAction implements a_2 {
  private final RegisterViewModel viewModel;

  private ProvinceFragAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new ProvinceFragAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showProvinceFrag();
  }
}
