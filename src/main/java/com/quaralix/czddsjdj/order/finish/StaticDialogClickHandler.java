package com.quaralix.czddsjdj.order.finish;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class StaticDialogClickHandler implements DialogInterface.OnClickListener {

  private static final StaticDialogClickHandler INSTANCE = new StaticDialogClickHandler();

  private StaticDialogClickHandler() {

  }

  public static DialogInterface.OnClickListener create() {
    return INSTANCE;
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(DialogInterface dialog, int which) {
    FinishOrderViewModel.ignoreDialogClick(dialog, which);
  }
}
