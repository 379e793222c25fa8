/*
 * RxJava action with no argument that calls the presenter's showNaviPanel each time it runs;
 * create binds it to one presenter instance.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityLoadAction implements rx.functions.Action0 {
  private final CommonOrderPresenter viewModel;

  private ActivityLoadAction(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action0 create(CommonOrderPresenter viewModel) {
    return new ActivityLoadAction(viewModel);
  }

  @Override public void call() {
    viewModel.showNaviPanel();
  }
}
