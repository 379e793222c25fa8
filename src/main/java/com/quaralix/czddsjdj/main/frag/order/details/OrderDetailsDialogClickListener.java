/*
 * Dialog button listener that passes both the DialogInterface and the clicked button index to the
 * presenter's finishCurrentActivity, so that method decides what each button does. Build it with
 * lambdaFactory$, the only public entry point.
 */
package com.quaralix.czddsjdj.main.frag.order.details;

import android.content.DialogInterface;


final /* synthetic */ class OrderDetailsDialogClickListener implements DialogInterface.OnClickListener {
   private final OrderDetailsPresenter viewModel;

   private OrderDetailsDialogClickListener( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static DialogInterface.OnClickListener lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OrderDetailsDialogClickListener(viewModel);
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      viewModel.finishCurrentActivity(dialogInterface,i);
   }
}
