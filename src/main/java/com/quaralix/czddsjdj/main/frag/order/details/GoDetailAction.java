/*
 * An rx Action0 holding one OrderDetailsPresenter; each call invokes its onGoDetail. Build it
 * through lambdaFactory$, since the constructor is private.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class GoDetailAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private GoDetailAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new GoDetailAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.onGoDetail();
   }
}
