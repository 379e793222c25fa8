package com.quaralix.czddsjdj.order.common;

final class ActivityNoArgCallback implements e.c.a_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityNoArgCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.a_2 create(CommonOrderPresenter viewModel) {
    return new ActivityNoArgCallback(viewModel);
  }

  @Override public void call() {
    viewModel.runNoArgCallback();
  }
}
