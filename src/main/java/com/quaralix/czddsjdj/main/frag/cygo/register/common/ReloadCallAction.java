/*
 * No-argument action whose call runs the register view model's submit, not a reload; each factory
 * call returns a new instance bound to the given model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class ReloadCallAction implements Action0 {
  private final RegisterViewModel viewModel;

  private ReloadCallAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new ReloadCallAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.submit();
  }
}
