/*
 * View click listener that forwards each click to the presenter's retryNaviInit. It passes along
 * the view that was tapped, so the presenter knows which view triggered the call.
 */
package com.quaralix.czddsjdj.order.common;

import android.view.View;

final class ActivityViewClickListener implements View.OnClickListener {
  private final CommonOrderPresenter viewModel;

  private ActivityViewClickListener(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static View.OnClickListener create(CommonOrderPresenter viewModel) {
    return new ActivityViewClickListener(viewModel);
  }

  @Override public void onClick(View view) {
    viewModel.retryNaviInit(view);
  }
}
