/*
 * Forwards the AMap map-loaded callback to TakeOrderViewModel2.onMapLoaded on the presenter that
 * create was given.
 */
package com.quaralix.czddsjdj.order.take;

import com.amap.api.maps.AMap;


final class MapLoadedDelegate implements AMap.OnMapLoadedListener {

  private final TakeOrderViewModel2 presenter;

  private MapLoadedDelegate(TakeOrderViewModel2 presenter) {
    this.presenter = presenter;
  }

  public static AMap.OnMapLoadedListener create(TakeOrderViewModel2 presenter) {
    return new MapLoadedDelegate(presenter);
  }

  @Override
  public void onMapLoaded() {
    presenter.onMapLoaded();
  }
}
