/*
 * Contract between the date fragment and its presenter: the presenter calls hideFragment and
 * onDateConfirm, which RegisterDateFrag forwards to its bound CommonRegisterView host, if it has
 * one.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.date;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.CommonRegisterView;

public interface RegisterDateView extends DriverFragmentView {
    //view绑定
    void bindRegisterActivityView(CommonRegisterView commonRegisterView);

    //获取当前fragment对应的activity，通过接口回调传递
    CommonRegisterView getRegisterActivityView();

    void hideFragment(String tag);

    void onDateConfirm(int dateType, long dateMillis);
}
