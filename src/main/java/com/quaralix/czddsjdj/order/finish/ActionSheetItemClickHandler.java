/*
 * Adapts a flyco ActionSheetDialog item click into FinishOrderViewModel.onPayTypeSelected, passing
 * along the dialog it was built for together with the click's parent, view, position and id
 * unchanged.
 */
package com.quaralix.czddsjdj.order.finish;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;


final class ActionSheetItemClickHandler implements OnOperItemClickL {

  private final FinishOrderViewModel owner;
  /**
   * The dialog given to create; every click hands this same instance to onPayTypeSelected.
   */
  private final ActionSheetDialog dialog;

  private ActionSheetItemClickHandler(FinishOrderViewModel owner, ActionSheetDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public static OnOperItemClickL create(FinishOrderViewModel owner, ActionSheetDialog dialog) {
    return new ActionSheetItemClickHandler(owner, dialog);
  }

  @Override
  public void onOperItemClick(AdapterView parent, View view, int position, long id) {
    owner.onPayTypeSelected(dialog, parent, view, position, id);
  }
}
