package com.quaralix.czddsjdj.order.common;

import android.view.View;

final class ViewClickAdapter implements View.OnClickListener {
    private final CommonOrderPresenter.ClickHandler clickHandler;

    private ViewClickAdapter(CommonOrderPresenter.ClickHandler clickHandler){
        this.clickHandler=clickHandler;
    }

    public static View.OnClickListener create(CommonOrderPresenter.ClickHandler clickHandler){
        return new ViewClickAdapter(clickHandler);
    }

    @Override
    public void onClick(View view){
        clickHandler.onDetailsClick(view);
    }
}
