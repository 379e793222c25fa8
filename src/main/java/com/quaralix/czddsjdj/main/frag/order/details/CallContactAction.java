package com.quaralix.czddsjdj.main.frag.order.details;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final /* synthetic */ class CallContactAction implements a_2 {
   private final OrderDetailsPresenter viewModel;

   private CallContactAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static a_2 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new CallContactAction(viewModel);
   }

   @Override
   @LambdaForm$Hidden
   public void call() {
      viewModel.callConcat();
   }
}
