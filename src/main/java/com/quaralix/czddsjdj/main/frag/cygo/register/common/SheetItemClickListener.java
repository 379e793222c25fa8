/*
 * Routes an action-sheet item click to the register view model's onServiceTypeSelected, passing
 * the clicked adapter view, row view, position and id together with the dialog the listener was
 * built for.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

final class SheetItemClickListener implements OnOperItemClickL {
  private final RegisterViewModel viewModel;
  /**
   * The same sheet instance is passed on every click, so the handler always receives the dialog
   * this listener was attached to.
   */
  private final ActionSheetDialog dialog;

  private SheetItemClickListener(RegisterViewModel registerViewModel, ActionSheetDialog actionSheetDialog) {
    this.viewModel = registerViewModel;
    this.dialog = actionSheetDialog;
  }

  public static OnOperItemClickL lambdaFactory$(RegisterViewModel registerViewModel, ActionSheetDialog actionSheetDialog) {
    return new SheetItemClickListener(registerViewModel, actionSheetDialog);
  }

  @Override
  public void onOperItemClick(AdapterView adapterView, View view, int i, long j) {
    this.viewModel.onServiceTypeSelected(this.dialog, adapterView, view, i, j);
  }
}
