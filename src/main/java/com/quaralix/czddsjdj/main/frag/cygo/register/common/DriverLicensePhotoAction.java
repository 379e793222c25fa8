/*
 * No-argument action that tells the register view model to run showDriverLicensePhoto when called;
 * the factory returns a fresh instance tied to the view model it is given.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import rx.functions.Action0;

final class DriverLicensePhotoAction implements Action0 {
  private final RegisterViewModel viewModel;

  private DriverLicensePhotoAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static Action0 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new DriverLicensePhotoAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showDriverLicensePhoto();
  }
}
