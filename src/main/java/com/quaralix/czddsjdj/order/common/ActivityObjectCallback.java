/*
 * RxJava action that passes each emitted value, of any type and without a cast, straight to the
 * presenter's closeSwipeLayout.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityObjectCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityObjectCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityObjectCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.closeSwipeLayout(value);
  }
}
