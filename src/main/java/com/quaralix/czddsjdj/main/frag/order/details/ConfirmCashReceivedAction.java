/*
 * Adapts an OrderDetailsPresenter to an rx Action0 whose call runs confirmCashReceived on it. The
 * private constructor leaves lambdaFactory$ as the only way to create one.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class ConfirmCashReceivedAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private ConfirmCashReceivedAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new ConfirmCashReceivedAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.confirmCashReceived();
   }
}
