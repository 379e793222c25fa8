/*
 * RxJava action that casts each received value to Long and passes it to the presenter's
 * checkNaviSuccess2. A value of any other type fails with ClassCastException.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityDeadlineCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityDeadlineCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityDeadlineCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.checkNaviSuccess2((Long) value);
  }
}
