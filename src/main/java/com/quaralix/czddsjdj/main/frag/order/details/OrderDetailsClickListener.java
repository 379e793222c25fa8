/*
 * View click listener bound to an OrderDetailsPresenter that hands the clicked view to
 * dismissCallDialog. It is created only through lambdaFactory$, because the constructor is
 * private.
 */
package com.quaralix.czddsjdj.main.frag.order.details;

import android.view.View;


final /* synthetic */ class OrderDetailsClickListener implements View.OnClickListener {
   private final OrderDetailsPresenter viewModel;

   private OrderDetailsClickListener( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static View.OnClickListener lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OrderDetailsClickListener(viewModel);
   }

   @Override
   public void onClick(View view) {
      viewModel.dismissCallDialog(view);
   }
}
