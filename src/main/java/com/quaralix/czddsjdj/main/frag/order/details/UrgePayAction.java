/*
 * Each call on this Action0 runs urgePay on the OrderDetailsPresenter captured by lambdaFactory$,
 * the sole public way to create it.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class UrgePayAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private UrgePayAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new UrgePayAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.urgePay();
   }
}
