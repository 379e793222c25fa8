/*
 * RxJava action that casts each emitted value to Long and forwards it to the presenter's
 * onAmountTick. Any other type fails at the cast.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityLongCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityLongCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityLongCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.onAmountTick((Long) value);
  }
}
