/*
 * RxJava action with no argument that calls the presenter's moveToCurrentLocation whenever it
 * runs; create ties it to one presenter instance.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityResumeAction implements rx.functions.Action0 {
  private final CommonOrderPresenter viewModel;

  private ActivityResumeAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action0 create(CommonOrderPresenter viewModel) {
    return new ActivityResumeAction(viewModel);
  }

  @Override public void call() {
    viewModel.moveToCurrentLocation();
  }
}
