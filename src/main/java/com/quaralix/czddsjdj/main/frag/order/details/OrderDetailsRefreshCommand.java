/*
 * An rx Action0 holding an OrderDetailsPresenter, whose call runs callDriver on it. lambdaFactory$
 * is the only way to build one.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class OrderDetailsRefreshCommand implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private OrderDetailsRefreshCommand( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OrderDetailsRefreshCommand(viewModel);
   }

   @Override
   public void call() {
      viewModel.callDriver();
   }
}
