/*
 * Turns OrderDetailsPresenter.openCancelOrder into an rx Action0: lambdaFactory$ captures the
 * presenter, and every call forwards to that method.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class OpenCancelOrderAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private OpenCancelOrderAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OpenCancelOrderAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.openCancelOrder();
   }
}
