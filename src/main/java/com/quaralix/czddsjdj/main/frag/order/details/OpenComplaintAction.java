package com.quaralix.czddsjdj.main.frag.order.details;

import java.lang.invoke.LambdaForm$Hidden;

import e.c.a_2;

final /* synthetic */ class OpenComplaintAction implements a_2 {
   private final OrderDetailsPresenter viewModel;

   private OpenComplaintAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static a_2 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OpenComplaintAction(viewModel);
   }

   @Override
   @LambdaForm$Hidden
   public void call() {
      viewModel.openComplaint();
   }
}
