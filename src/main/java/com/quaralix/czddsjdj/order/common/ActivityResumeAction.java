package com.quaralix.czddsjdj.order.common;

final class ActivityResumeAction implements e.c.a_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityResumeAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.a_2 create(CommonOrderPresenter viewModel) {
    return new ActivityResumeAction(viewModel);
  }

  @Override public void call() {
    viewModel.runResumeAction();
  }
}
