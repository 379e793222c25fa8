/*
 * RxJava action with no argument that calls the presenter's toggleTraffic each time it runs;
 * create binds it to a single presenter.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityNoArgCallback implements rx.functions.Action0 {
  private final CommonOrderPresenter viewModel;

  private ActivityNoArgCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action0 create(CommonOrderPresenter viewModel) {
    return new ActivityNoArgCallback(viewModel);
  }

  @Override public void call() {
    viewModel.toggleTraffic();
  }
}
