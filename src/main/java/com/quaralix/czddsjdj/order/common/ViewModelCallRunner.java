/*
 * Rx Action0 that makes the presenter run selectLocationOnMap when called. It fits anywhere an
 * Action0 is expected and is built only via create.
 */
package com.quaralix.czddsjdj.order.common;

import rx.functions.Action0;

final class ViewModelCallRunner implements Action0 {
    private final CommonOrderPresenter viewModel;

    private ViewModelCallRunner(CommonOrderPresenter viewModel){
        this.viewModel=viewModel;
    }

    public static Action0 create(CommonOrderPresenter viewModel){
        return new ViewModelCallRunner(viewModel);
    }

    @Override
    public void call(){
        viewModel.selectLocationOnMap();
    }
}
