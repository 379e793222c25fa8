package com.quaralix.czddsjdj.order.common;

final class ActivityLongCallback implements e.c.b_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityLongCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.b_2 create(CommonOrderPresenter viewModel) {
    return new ActivityLongCallback(viewModel);
  }

  @Override public void call(Object value) {
    CommonOrderPresenter.access$9900(viewModel, (Long) value);
  }
}
