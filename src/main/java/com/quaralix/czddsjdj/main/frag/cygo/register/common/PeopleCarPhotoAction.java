/*
 * No-argument action that tells the register view model to run showPeopleCarPhoto when called; the
 * factory returns a fresh instance tied to the view model it is given.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class PeopleCarPhotoAction implements Action0 {
  private final RegisterViewModel viewModel;

  private PeopleCarPhotoAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new PeopleCarPhotoAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showPeopleCarPhoto();
  }
}
