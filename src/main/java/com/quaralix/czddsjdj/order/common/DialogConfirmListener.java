/*
 * Dialog button listener whose click calls cancelExit on the presenter it holds. Its private
 * constructor means instances are built only through create.
 */
package com.quaralix.czddsjdj.order.common;

import com.flyco.dialog.listener.OnBtnClickL;

final class DialogConfirmListener implements OnBtnClickL {
    private final CommonOrderPresenter viewModel;

    private DialogConfirmListener(CommonOrderPresenter viewModel){
        this.viewModel=viewModel;
    }

    public static OnBtnClickL create(CommonOrderPresenter viewModel){
        return new DialogConfirmListener(viewModel);
    }

    @Override
    public void onBtnClick(){
        viewModel.cancelExit();
    }
}
