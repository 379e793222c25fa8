package com.quaralix.czddsjdj.order.common;

final class ActivityDurationCallback implements e.c.b_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityDurationCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.b_2 create(CommonOrderPresenter viewModel) {
    return new ActivityDurationCallback(viewModel);
  }

  @Override public void call(Object value) {
    CommonOrderPresenter.access$10300(viewModel, (Long) value);
  }
}
