/*
 * Edit-text dialog callback that passes the entered text, unchanged, to the register view model's
 * setIdCard2; each call to the static factory makes a new instance bound to that model.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import com.zalnonix.ui.dialog.EditTextDialog;

final class IdCardEditListener implements EditTextDialog.EditCallback {
  private final RegisterViewModel viewModel;

  private IdCardEditListener(RegisterViewModel registerViewModel) {
    this.viewModel = registerViewModel;
  }

  public static EditTextDialog.EditCallback lambdaFactory$(RegisterViewModel registerViewModel) {
    return new IdCardEditListener(registerViewModel);
  }

  @Override
  public void editText(String str) {
    this.viewModel.setIdCard2(str);
  }
}
