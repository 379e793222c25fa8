/*
 * Click listener that hands each clicked view to the presenter's onDetailsClick. One presenter
 * method therefore serves every view this listener is attached to.
 */
package com.quaralix.czddsjdj.order.common;

import android.view.View;

final class ViewClickAdapter implements View.OnClickListener {
    private final CommonOrderPresenter clickHandler;

    private ViewClickAdapter(CommonOrderPresenter clickHandler){
        this.clickHandler=clickHandler;
    }

    public static View.OnClickListener create(CommonOrderPresenter clickHandler){
        return new ViewClickAdapter(clickHandler);
    }

    @Override
    public void onClick(View view){
        clickHandler.onDetailsClick(view);
    }
}
