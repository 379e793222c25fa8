/*
 * Edit-text dialog callback that passes whatever text the dialog returns, unchanged, to the
 * register view model's setCarNumber; the static factory builds a new listener for each call.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import com.zalnonix.ui.dialog.EditTextDialog;

final class CarNumberEditListener implements EditTextDialog.EditCallback {
  private final RegisterViewModel viewModel;

  private CarNumberEditListener(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static EditTextDialog.EditCallback lambdaFactory$(RegisterViewModel registerViewModel) {
    return new CarNumberEditListener(registerViewModel);
  }

  @Override
  public void editText(String str) {
    this.viewModel.setCarNumber(str);
  }
}
