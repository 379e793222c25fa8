/*
 * Dialog button listener that calls finishTrip on the presenter it was created with. The
 * constructor is private, so create is the only way to build one.
 */
package com.quaralix.czddsjdj.order.common;

import com.flyco.dialog.listener.OnBtnClickL;

final class DialogCancelListener implements OnBtnClickL {
    private final CommonOrderPresenter viewModel;

    private DialogCancelListener(CommonOrderPresenter viewModel){
        this.viewModel=viewModel;
    }

    public static OnBtnClickL create(CommonOrderPresenter viewModel){
        return new DialogCancelListener(viewModel);
    }

    @Override
    public void onBtnClick(){
        viewModel.finishTrip();
    }
}
