/*
 * Passes an image loader's bitmap result to CommonOrderPresenter.onCircleBitmapLoaded, with the
 * success flag, bitmap and error unchanged. The constructor is private, so instances come only
 * from create.
 */
package com.quaralix.czddsjdj.order.common;

import android.graphics.Bitmap;

import com.zxy.tiny.callback.BitmapCallback;

final class BitmapCallbackAdapter implements BitmapCallback {
    private final CommonOrderPresenter viewModel;

    private BitmapCallbackAdapter(CommonOrderPresenter viewModel){
        this.viewModel=viewModel;
    }

    public static BitmapCallback create(CommonOrderPresenter viewModel){
        return new BitmapCallbackAdapter(viewModel);
    }

    @Override
    public void callback(boolean isSuccess, Bitmap bitmap, Throwable t){
        viewModel.onCircleBitmapLoaded(isSuccess, bitmap, t);
    }
}
