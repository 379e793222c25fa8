/*
 * Dialog button listener that hands both the dialog and the pressed button's index to the
 * presenter's onExitConfirmed, so the presenter decides what that choice does.
 */
package com.quaralix.czddsjdj.order.common;

import android.content.DialogInterface;

final class ActivityDialogCancelListener implements DialogInterface.OnClickListener {
  private final CommonOrderPresenter viewModel;

  private ActivityDialogCancelListener(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static DialogInterface.OnClickListener create(CommonOrderPresenter viewModel) {
    return new ActivityDialogCancelListener(viewModel);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    viewModel.onExitConfirmed(dialog, which);
  }
}
