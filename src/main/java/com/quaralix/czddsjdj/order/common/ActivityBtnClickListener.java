/*
 * Click handler for a dialog button that asks the presenter to open the device location settings.
 * create wraps the given presenter, and each click forwards to it with no arguments.
 */
package com.quaralix.czddsjdj.order.common;

import com.flyco.dialog.listener.OnBtnClickL;

final class ActivityBtnClickListener implements OnBtnClickL {
  private final CommonOrderPresenter viewModel;

  private ActivityBtnClickListener(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static OnBtnClickL create(CommonOrderPresenter viewModel) {
    return new ActivityBtnClickListener(viewModel);
  }

  @Override public void onBtnClick() {
    viewModel.openLocationSettings();
  }
}
