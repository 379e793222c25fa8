/*
 * Callbacks of the car-brand screen: in RegisterCarActivity, hideFragment removes a fragment by
 * its tag and onConfirm returns the chosen brand, model and colour as the activity result.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import com.quaralix.czddsjdj.baseui.view.DriverActivityView;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;

public interface CarRegisterView extends DriverActivityView {

    /**
     * 移除指定 tag 的 Fragment
     */
    void hideFragment(String key);

    /**
     * 汽车的品牌选择完成
     */
    void onConfirm(CarBrandBean brandBean, CarModelBean modelBean, CarColorBean colorBean);

}
