package com.quaralix.czddsjdj.order.common;

final class ActivityStartAction implements e.c.a_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityStartAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.a_2 create(CommonOrderPresenter viewModel) {
    return new ActivityStartAction(viewModel);
  }

  @Override public void call() {
    viewModel.runStartAction();
  }
}
