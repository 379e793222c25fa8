package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() runs submit() on the view model captured at creation; each factory call makes a new
 * instance.
 */
final class ReloadCallAction implements a_2 {
  private final RegisterViewModel viewModel;

  private ReloadCallAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new ReloadCallAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.submit();
  }
}
