/*
 * Rx Action0 behind FinishOrderViewModel.chargeRuleCommand. Each call runs showChargeRules, which
 * opens the charge-rule page or shows a tip when no URL is loaded.
 */
package com.quaralix.czddsjdj.order.finish;

import rx.functions.Action0;

final class ChargeRuleRunner implements Action0 {
    private final FinishOrderViewModel viewModel;

    private ChargeRuleRunner(FinishOrderViewModel viewModel){
        this.viewModel=viewModel;
    }

    public static Action0 create(FinishOrderViewModel viewModel){
        return new ChargeRuleRunner(viewModel);
    }

    @Override
    public void call(){
        viewModel.showChargeRules();
    }
}
