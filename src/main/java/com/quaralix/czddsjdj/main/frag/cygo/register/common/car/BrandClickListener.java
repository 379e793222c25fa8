/*
 * Links the indexable brand list's content-click callback to CarRegisterPresenter.onBrandClick,
 * passing the clicked view, both positions and the item.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import android.view.View;

import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;

import me.yokeyword.indexablerv.IndexableAdapter;

final class BrandClickListener implements IndexableAdapter.OnItemContentClickListener {
  private final CarRegisterPresenter presenter;

  private BrandClickListener(CarRegisterPresenter carRegisterPresenter) {
    this.presenter = carRegisterPresenter;
  }

  public static IndexableAdapter.OnItemContentClickListener lambdaFactory$(CarRegisterPresenter carRegisterPresenter) {
    return new BrandClickListener(carRegisterPresenter);
  }

  @Override
  public void onItemClick(View view, int i, int i2, Object obj) {
    // The cast holds because the presenter attaches this listener to IndexCarBrandAdapter, whose
    // items are CarBrandBean; an item of any other type would throw ClassCastException here.
    this.presenter.onBrandClick(view, i, i2, (CarBrandBean) obj);
  }
}
