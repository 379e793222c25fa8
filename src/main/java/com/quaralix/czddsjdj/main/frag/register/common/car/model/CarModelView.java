/*
 * Contract between CarModelViewModel and its fragment. It lets the view model reach the
 * registration host, either asking it to hide the fragment with a given tag or handing it the
 * chosen brand, model and colour.
 */
package com.quaralix.czddsjdj.main.frag.register.common.car.model;

import com.quaralix.czddsjdj.baseui.view.DriverFragmentView;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.car.CarRegisterView;

public interface CarModelView extends DriverFragmentView {

     void bindRegisterCarActivityView(CarRegisterView registerCarActivityView);

     CarRegisterView getRegisterCarActivityView();

     void hideFragment(String tag);

     void onConfirm(CarBrandBean carBrand, CarModelBean carModel, CarColorBean carColor);
}
