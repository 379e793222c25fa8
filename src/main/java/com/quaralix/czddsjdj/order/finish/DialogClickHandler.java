/*
 * Turns a DialogInterface button click into FinishOrderViewModel.finishActivity, forwarding the
 * clicked dialog and the which value that tells which button was pressed.
 */
package com.quaralix.czddsjdj.order.finish;

import android.content.DialogInterface;


final class DialogClickHandler implements DialogInterface.OnClickListener {

  private final FinishOrderViewModel owner;

  private DialogClickHandler(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(FinishOrderViewModel owner) {
    return new DialogClickHandler(owner);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.finishActivity(dialog, which);
  }
}
