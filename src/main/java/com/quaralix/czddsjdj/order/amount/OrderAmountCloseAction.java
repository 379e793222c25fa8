package com.quaralix.czddsjdj.order.amount;

/**
 * Command target whose every call finishes the activity through closePage.
 */
final class OrderAmountCloseAction implements e.c.a_2 {
    private final OrderAmountViewModel viewModel;

    private OrderAmountCloseAction(OrderAmountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static e.c.a_2 lambdaFactory$(OrderAmountViewModel viewModel) {
        return new OrderAmountCloseAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.closePage();
    }
}
