/*
 * Turns OrderDetailsPresenter.openComplaint into an rx Action0: lambdaFactory$ captures the
 * presenter, and every call forwards to that method with no arguments.
 */
package com.quaralix.czddsjdj.main.frag.order.details;


import rx.functions.Action0;

final /* synthetic */ class OpenComplaintAction implements Action0 {
   private final OrderDetailsPresenter viewModel;

   private OpenComplaintAction( OrderDetailsPresenter viewModel) {
      this.viewModel = viewModel;
   }

   public static Action0 lambdaFactory$( OrderDetailsPresenter viewModel) {
      return new OpenComplaintAction(viewModel);
   }

   @Override
   public void call() {
      viewModel.openComplaint();
   }
}
