package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import e.c.a_2;

/**
 * call() asks the captured view model to show the people and car photo and holds no other state.
 */
final class PeopleCarPhotoAction implements a_2 {
  private final RegisterViewModel viewModel;

  private PeopleCarPhotoAction(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static a_2 lambdaFactory$(RegisterViewModel registerViewModel) {
    return new PeopleCarPhotoAction(registerViewModel);
  }

  @Override
  public void call() {
    this.viewModel.showPeopleCarPhoto();
  }
}
