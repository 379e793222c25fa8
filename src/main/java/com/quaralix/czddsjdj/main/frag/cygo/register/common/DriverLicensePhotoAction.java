package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to show the driver license photo and holds no other state.
 */
final class DriverLicensePhotoAction implements a_2 {
  private final RegisterViewModel viewModel;

  private DriverLicensePhotoAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new DriverLicensePhotoAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showDriverLicensePhoto();
  }
}
