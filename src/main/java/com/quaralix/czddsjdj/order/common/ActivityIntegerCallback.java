/*
 * RxJava action that casts each emitted value to Integer and forwards it to the presenter's
 * updateCruiseMarker. A value that is not an Integer fails at the cast.
 */
package com.quaralix.czddsjdj.order.common;

final class ActivityIntegerCallback implements rx.functions.Action1 {
  private final CommonOrderPresenter viewModel;

  private ActivityIntegerCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(CommonOrderPresenter viewModel) {
    return new ActivityIntegerCallback(viewModel);
  }

  @Override public void call(Object value) {
    viewModel.updateCruiseMarker((Integer) value);
  }
}
