package com.quaralix.czddsjdj.order.take;

import com.amap.api.maps.AMap;

import java.lang.invoke.LambdaForm$Hidden;

final class MapLoadedDelegate implements AMap.OnMapLoadedListener {

  private final TakeOrderViewModel2 presenter;

  private MapLoadedDelegate(TakeOrderViewModel2 presenter) {
    this.presenter = presenter;
  }

  public static AMap.OnMapLoadedListener create(TakeOrderViewModel2 presenter) {
    return new MapLoadedDelegate(presenter);
  }

  @Override
  @LambdaForm$Hidden
  public void onMapLoaded() {
    presenter.onMapLoaded();
  }
}
