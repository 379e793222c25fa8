package com.quaralix.czddsjdj.main.frag.order.details;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final /* synthetic */ class ConfirmCashReceivedAction implements a_2 {
   private final OrderDetailsPresenter viewModel;

   private ConfirmCashReceivedAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static a_2 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new ConfirmCashReceivedAction(viewModel);
   }

   @Override
   @LambdaForm$Hidden
   public void call() {
      viewModel.confirmCashReceived();
   }
}
