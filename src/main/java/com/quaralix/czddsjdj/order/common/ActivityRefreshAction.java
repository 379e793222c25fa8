package com.quaralix.czddsjdj.order.common;

final class ActivityRefreshAction implements e.c.a_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityRefreshAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.a_2 create(CommonOrderPresenter viewModel) {
    return new ActivityRefreshAction(viewModel);
  }

  @Override public void call() {
    viewModel.runRefreshAction();
  }
}
