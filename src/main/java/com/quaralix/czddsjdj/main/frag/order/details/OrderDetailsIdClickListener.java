/*
 * Click listener that captures a presenter and an orderNumber string when lambdaFactory$ creates
 * it. On every click it passes that same string and the clicked view to callPhone, so a different
 * value needs a new listener.
 */
package com.quaralix.czddsjdj.main.frag.order.details;

import android.view.View;


final /* synthetic */ class OrderDetailsIdClickListener implements View.OnClickListener {
   private final OrderDetailsPresenter viewModel;
   private final String orderNumber;

   private OrderDetailsIdClickListener( OrderDetailsPresenter viewModel, String orderNumber) {
      this.viewModel = viewModel;
      this.orderNumber = orderNumber;
   }

   public static View.OnClickListener lambdaFactory$( OrderDetailsPresenter viewModel,  String orderNumber) {
      return new OrderDetailsIdClickListener(viewModel, orderNumber);
   }

   @Override
   public void onClick(View view) {
      viewModel.callPhone(orderNumber,view);
   }
}
