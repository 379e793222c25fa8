package com.quaralix.czddsjdj.order.common;

final class ActivityDeadlineCallback implements e.c.b_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityDeadlineCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.b_2 create(CommonOrderPresenter viewModel) {
    return new ActivityDeadlineCallback(viewModel);
  }

  @Override public void call(Object value) {
    CommonOrderPresenter.access$10400(viewModel, (Long) value);
  }
}
