/*
 * A View.OnClickListener that hands the clicked view to TakeOrderViewModel2.showCancelState; the
 * presenter is fixed when create builds the listener.
 */
package com.quaralix.czddsjdj.order.take;

import android.view.View;


final class DelegatingClickListener implements View.OnClickListener {

  private final TakeOrderViewModel2 presenter;

  private DelegatingClickListener(TakeOrderViewModel2 presenter) {
    this.presenter = presenter;
  }

  public static View.OnClickListener create(TakeOrderViewModel2 presenter) {
    return new DelegatingClickListener(presenter);
  }

  @Override
  public void onClick(View view) {
    presenter.showCancelState(view);
  }
}
