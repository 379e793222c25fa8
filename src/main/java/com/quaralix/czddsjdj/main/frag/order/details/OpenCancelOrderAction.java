package com.quaralix.czddsjdj.main.frag.order.details;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final /* synthetic */ class OpenCancelOrderAction implements a_2 {
   private final OrderDetailsPresenter viewModel;

   private OpenCancelOrderAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static a_2 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OpenCancelOrderAction(viewModel);
   }

   @Override
   @LambdaForm$Hidden
   public void call() {
      viewModel.openCancelOrder();
   }
}
