/*
 * RxJava action that casts each emitted value to Long and passes it to the presenter's
 * calculateWaitTime. Values of any other type throw ClassCastException at the cast.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityDurationCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityDurationCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityDurationCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.calculateWaitTime((Long) value);
  }
}
