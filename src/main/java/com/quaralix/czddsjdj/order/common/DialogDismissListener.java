/*
 * Dialog button listener whose clicks all go to the static CommonOrderPresenter.ignoreDialogClick.
 * Because it holds no state, one shared instance serves every caller, and create always returns
 * it.
 */
package com.quaralix.czddsjdj.order.common;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  private static final DialogDismissListener INSTANCE = new DialogDismissListener();
  private DialogDismissListener() {}
  public static DialogInterface.OnClickListener create() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    CommonOrderPresenter.ignoreDialogClick(dialog, which);
  }
}
