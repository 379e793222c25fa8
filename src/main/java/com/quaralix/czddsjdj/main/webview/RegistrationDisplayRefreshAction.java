package com.quaralix.czddsjdj.main.webview;

/**
 * Command target that calls refresh on the held view model. It keeps a strong reference to that
 * view model.
 */
final class RegistrationDisplayRefreshAction implements e.c.a_2 {
    private final RegistrationDisplayViewModel viewModel;

    private RegistrationDisplayRefreshAction(RegistrationDisplayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Every call returns a new instance.
     */
    public static e.c.a_2 lambdaFactory$(RegistrationDisplayViewModel viewModel) {
        return new RegistrationDisplayRefreshAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refresh();
    }
}
