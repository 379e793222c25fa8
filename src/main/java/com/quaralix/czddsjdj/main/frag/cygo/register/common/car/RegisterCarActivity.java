/*
 * Hosts the car-brand picking screen and hands its work to CarRegisterPresenter, which it creates
 * as its view model over the screen's binding. On start it sets the title and runs the presenter's
 * init; an error refresh reloads the brand list. Fragment removal and the final choice are passed
 * to the presenter, and the back key is consumed while the presenter reports an open fragment.
 * Callers launch it with startForResult and read the result Bundle.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RegisterCarBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * 加盟车主 / 选择车辆品牌、车型、颜色等信息
 */
public class RegisterCarActivity extends BaseDriverActivity implements CarRegisterView {

    @Override
    protected BaseViewModel createViewModel() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_car;
    }

    // Create the Presenter
    protected CarRegisterPresenter createPresenter() {
        // The cast needs the base class's contentBinding to be a RegisterCarBinding; any other
        // binding type would throw ClassCastException.
        return new CarRegisterPresenter((RegisterCarBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(final Bundle savedInstanceState) {
        setActionBarBean("车主加盟");
        ((CarRegisterPresenter) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // Null-checked in case the view model does not exist yet; the reload passes no keyword, as
        // init does.
        if(getmViewModel() != null)
            ((CarRegisterPresenter) getmViewModel()).loadBrands(null);
    }


    /**
     * The type and requestCode are packed into a Bundle stored under Bundle's class name, the same
     * key finishWithSelection uses for its result; requestCode also goes to startActivityForResult
     * so the caller can match the result.
     */
    public static void startForResult(Activity activity, int type, int requestCode){
        Intent intent = new Intent(activity, RegisterCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bigType", type);
        bundle.putInt("requestCode", requestCode);
        intent.putExtra(Bundle.class.getName(), bundle);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void hideFragment(String key) {
        // Skipped while the view model is null; otherwise the presenter removes the fragment found
        // under key.
        if(getmViewModel()!=null)
            ((CarRegisterPresenter) getmViewModel()).removeFragmentByTag(key);
    }

    @Override
    public void onConfirm(CarBrandBean brandBean, CarModelBean modelBean, CarColorBean colorBean) {
        // Skipped while the view model is null; otherwise the presenter sets RESULT_OK with the
        // three beans and finishes this activity.
        if(getmViewModel() != null){
            ((CarRegisterPresenter) getmViewModel()).finishWithSelection(brandBean,modelBean,colorBean);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true, and so is consumed, while shouldExit reports an open fragment, so
        // that press only removes the fragment; otherwise it falls through to the default key
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && getmViewModel() != null){
            if(!((CarRegisterPresenter) getmViewModel()).shouldExit()){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
