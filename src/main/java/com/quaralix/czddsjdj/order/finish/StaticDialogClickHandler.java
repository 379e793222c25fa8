/*
 * A stateless DialogInterface click listener that forwards every click to the static
 * FinishOrderViewModel.ignoreCallPermissionDialogClick; since it holds no owner, create hands out
 * one shared instance.
 */
package com.quaralix.czddsjdj.order.finish;

import android.content.DialogInterface;


final class StaticDialogClickHandler implements DialogInterface.OnClickListener {

  private static final StaticDialogClickHandler INSTANCE = new StaticDialogClickHandler();

  private StaticDialogClickHandler() {

  }

  public static DialogInterface.OnClickListener create() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    FinishOrderViewModel.ignoreCallPermissionDialogClick(dialog, which);
  }
}
