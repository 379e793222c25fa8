package com.quaralix.czddsjdj.order.finish;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DialogClickHandler implements DialogInterface.OnClickListener {

  private final FinishOrderViewModel owner;

  private DialogClickHandler(FinishOrderViewModel owner) {
    this.owner = owner;
  }

  public static DialogInterface.OnClickListener create(FinishOrderViewModel owner) {
    return new DialogClickHandler(owner);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(DialogInterface dialog, int which) {
    owner.finishActivity(dialog, which);
  }
}
