/*
 * Edit-text dialog callback that hands the entered text, unchanged, to the register view model's
 * setDriverName2; each call to the static factory makes a new instance bound to that model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import com.zalnonix.ui.dialog.EditTextDialog;

final class DriverNameEditListener implements EditTextDialog.EditCallback {
  private final RegisterViewModel viewModel;

  private DriverNameEditListener(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static EditTextDialog.EditCallback lambdaFactory$(RegisterViewModel registerViewModel) {
    return new DriverNameEditListener(registerViewModel);
  }

  @Override
  public void editText(String str) {
    this.viewModel.setDriverName2(str);
  }
}
