/*
 * RxJava action with no argument that calls the presenter's startOrderAmount whenever it runs;
 * create ties it to one presenter instance.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityStartAction implements rx.functions.Action0 {
  private final CommonOrderPresenter viewModel;

  private ActivityStartAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action0 create(CommonOrderPresenter viewModel) {
    return new ActivityStartAction(viewModel);
  }

  @Override public void call() {
    viewModel.startOrderAmount();
  }
}
