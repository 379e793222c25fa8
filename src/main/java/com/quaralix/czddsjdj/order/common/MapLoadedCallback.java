/*
 * Map listener that calls the presenter's startNavi2 once AMap reports that the map has finished
 * loading; create binds it to one presenter.
 */
package com.quaralix.czddsjdj.order.common;

import com.amap.api.maps.AMap;

final class MapLoadedCallback implements AMap.OnMapLoadedListener {
  private final CommonOrderPresenter viewModel;

  private MapLoadedCallback(CommonOrderPresenter viewModel) {
    this.viewModel = viewModel;
  }

  public static AMap.OnMapLoadedListener create(CommonOrderPresenter viewModel) {
    return new MapLoadedCallback(viewModel);
  }

  @Override public void onMapLoaded() {
    viewModel.startNavi2();
  }
}
