/*
 * Wraps OrderAmountViewModel.showChargeRule as an RxJava Action0, so it can back the
 * chargeRuleCommand ReplyCommand. Each call runs it on the captured view model.
 */
package com.quaralix.czddsjdj.order.amount;

final class OrderAmountChargeRuleAction implements rx.functions.Action0 {
    private final OrderAmountViewModel viewModel;

    private OrderAmountChargeRuleAction(OrderAmountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 lambdaFactory$(OrderAmountViewModel viewModel) {
        return new OrderAmountChargeRuleAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showChargeRule();
    }
}
