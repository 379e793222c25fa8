/*
 * Wraps RegistrationDisplayViewModel.refresh as an RxJava Action0, so it can go where a
 * no-argument callback is needed. Each call runs refresh on the captured view model.
 */
package com.quaralix.czddsjdj.main.webview;

final class RegistrationDisplayRefreshAction implements rx.functions.Action0 {
    private final RegistrationDisplayViewModel viewModel;

    private RegistrationDisplayRefreshAction(RegistrationDisplayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 lambdaFactory$(RegistrationDisplayViewModel viewModel) {
        return new RegistrationDisplayRefreshAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refresh();
    }
}
