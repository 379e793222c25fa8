/*
 * RxJava action with no argument that calls the presenter's onLocateClick whenever it runs; create
 * ties it to one presenter instance.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityRefreshAction implements rx.functions.Action0 {
  private final CommonOrderPresenter viewModel;

  private ActivityRefreshAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action0 create(CommonOrderPresenter viewModel) {
    return new ActivityRefreshAction(viewModel);
  }

  @Override public void call() {
    viewModel.onLocateClick();
  }
}
