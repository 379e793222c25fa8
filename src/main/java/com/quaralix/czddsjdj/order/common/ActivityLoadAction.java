package com.quaralix.czddsjdj.order.common;

final class ActivityLoadAction implements e.c.a_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityLoadAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.a_2 create(CommonOrderPresenter viewModel) {
    return new ActivityLoadAction(viewModel);
  }

  @Override public void call() {
    viewModel.runLoadAction();
  }
}
