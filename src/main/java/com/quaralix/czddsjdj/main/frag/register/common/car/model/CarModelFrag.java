/*
 * Hosts the screen for picking a model and colour of a given car brand during car registration.
 * newInstance packs the brand and a tag into the arguments, and onFragStart calls the view model's
 * init, which reads them and loads the models. On attach the fragment binds the hosting activity
 * when it is a CarRegisterView. It then forwards the view model's hide and confirm requests to
 * that host, doing nothing if no host was bound.
 */
package com.quaralix.czddsjdj.main.frag.register.common.car.model;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.CarModelBinding;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.cygo.register.common.car.CarRegisterView;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

public class CarModelFrag extends BaseDriverFrag implements CarModelView{

    private CarRegisterView registerCarActivityView;

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    @Override
    public void bindRegisterCarActivityView(CarRegisterView registerCarActivityView) {
        this.registerCarActivityView = registerCarActivityView;
    }

    @Override
    public CarRegisterView getRegisterCarActivityView() {
        return registerCarActivityView;
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_car_model;
    }

    /**
     * Casts the content binding to CarModelBinding, which matches the frag_register_car_model
     * layout returned by setContentResId. The view model gets this fragment as its CarModelView.
     */
    protected CarModelViewModel initRefreshListener() {
        return new CarModelViewModel((CarModelBinding) contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((CarModelViewModel) getmViewModel()).init();
    }

    /**
     * The tag is stored under "mTag" and the brand under CarBrandBean's class name.
     * CarModelViewModel.init reads them back with the same keys, so both sides must change
     * together.
     */
    public static CarModelFrag  newInstance(CarBrandBean brand, String tag){
        CarModelFrag frag = new CarModelFrag();
        Bundle bundle = new Bundle();
        bundle.putString("mTag",tag);
        bundle.putParcelable(CarBrandBean.class.getName(),brand);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // Retries by reloading the model list with no search key, and only when a view model
        // exists.
        if (getmViewModel() != null){
            ((CarModelViewModel) getmViewModel()).loadCarModels(null);
        }
    }

    @Override
    public void hideFragment(String tag) {
        if (getRegisterCarActivityView() != null){
            getRegisterCarActivityView().hideFragment(tag);
        }
    }

    @Override
    public void onConfirm(CarBrandBean carBrand,CarModelBean carModel,CarColorBean carColor) {
        if (getRegisterCarActivityView() != null){
            getRegisterCarActivityView().onConfirm(carBrand,carModel,carColor);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CarRegisterView){
            LogUtils.i("context instanceof CommonRegisterActivityView");
            bindRegisterCarActivityView((CarRegisterView) context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below Android M this older callback also binds the host. Binding only assigns the field,
        // so a second bind with the same activity leaves the same reference.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && activity instanceof CarRegisterView){
            LogUtils.i("activity instanceof CommonRegisterActivityView && Build.VERSION.SDK_INT < Build.VERSION_CODES.M");
            bindRegisterCarActivityView((CarRegisterView) activity);
        }
    }
}
