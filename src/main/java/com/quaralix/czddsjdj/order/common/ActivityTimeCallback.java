package com.quaralix.czddsjdj.order.common;

final class ActivityTimeCallback implements e.c.b_2 {
  private final CommonOrderPresenter viewModel;

  private ActivityTimeCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static e.c.b_2 create(CommonOrderPresenter viewModel) {
    return new ActivityTimeCallback(viewModel);
  }

  @Override public void call(Object value) {
    CommonOrderPresenter.access$10200(viewModel, (Long) value);
  }
}
