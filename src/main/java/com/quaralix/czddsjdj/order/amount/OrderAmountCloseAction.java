/*
 * Wraps OrderAmountViewModel.closePage as an RxJava Action0 that backs closeCommand. Each call
 * finishes the activity through the captured view model.
 */
package com.quaralix.czddsjdj.order.amount;

final class OrderAmountCloseAction implements rx.functions.Action0 {
    private final OrderAmountViewModel viewModel;

    private OrderAmountCloseAction(OrderAmountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderAmountViewModel viewModel) {
        return new OrderAmountCloseAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.closePage();
    }
}
