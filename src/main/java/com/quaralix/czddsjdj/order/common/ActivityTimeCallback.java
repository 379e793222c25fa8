/*
 * RxJava action that casts each emitted value to Long and forwards it to the presenter's
 * updateWaitFeeText. Any other type fails at the cast.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityTimeCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityTimeCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityTimeCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.updateWaitFeeText((Long) value);
  }
}
