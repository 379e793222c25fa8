/*
 * Wraps an OrderDetailsPresenter as an rx Action0, so each call runs the presenter's callConcat.
 * Instances come only from the static lambdaFactory$.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class CallContactAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private CallContactAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new CallContactAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.callConcat();
   }
}
