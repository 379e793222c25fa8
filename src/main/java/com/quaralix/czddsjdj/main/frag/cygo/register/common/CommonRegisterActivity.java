/*
 * Runs a driver registration screen whose state and logic live in a RegisterViewModel, built over
 * the content binding with the activity itself as its view. On start the activity sets the action
 * bar and then calls the view model's init. Most callbacks, activity results and permission
 * results are passed on to that view model, while setTitle only updates the action bar. The back
 * key is swallowed while the view model says it cannot return.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.CommonRegisterBinding;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarColorBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;

public class CommonRegisterActivity extends BaseDriverActivity<CommonRegisterBinding,RegisterViewModel> implements CommonRegisterView{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_register;
    }

    /**
     * Protected hook that createViewModel delegates to, so a subclass can supply its own
     * RegisterViewModel.
     */
    protected RegisterViewModel createRegisterViewModel(){
        return new RegisterViewModel(contentBinding,this);
    }

    @Override
    protected RegisterViewModel createViewModel() {
        return createRegisterViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean("加入"+ ResourceUtils.getString(getmActivity(),
                R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white),
                "客服", null));
        getmViewModel().init();
    }

    @Override
    public void setTitle(String title) {
        setActionBarBean(title);
    }

    @Override
    public void hideFragment(String fragment) {
        // Each of these callbacks does nothing when no view model is available.
        if(getmViewModel()!=null)
            getmViewModel().removeFragmentByTag(fragment);
    }

    @Override
    public void onPhotoUpload(int photoId, String photoPath, String photoName) {
        if(getmViewModel()!=null)
            getmViewModel().setLicensePhoto(photoId,photoPath,photoName);
    }

    @Override
    public void onDateConfirm(int requestId, long millSeconds) {
        if(getmViewModel()!=null)
            getmViewModel().setLicenseDate(requestId,millSeconds);
    }

    @Override
    public void onConfirmProvince(String province) {
        if(getmViewModel()!=null)
            getmViewModel().setCarPrefix(province);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open while canReturn is
        // false; any other key, or an allowed back press, gets the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK&&getmViewModel()!=null&&
                !getmViewModel().canReturn()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void start(Activity context, RegisterTypeBean registerTypeBean){
        Intent intent = new Intent(context, CommonRegisterActivity.class);
        Bundle bundle = new Bundle();
        // The bean is keyed by its class name inside a Bundle, and that Bundle is itself an extra
        // keyed by Bundle's class name, so the receiver must read both keys the same way.
        bundle.putParcelable(RegisterTypeBean.class.getName(),registerTypeBean);
        intent.putExtra(Bundle.class.getName(),bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // city selection result
            if (requestCode == 1116){
                Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                // If the result has no bundle, updateCity is still called, with a null entity.
                AMapCityEntity entity = null;
                if(bundle != null){
                    entity = (AMapCityEntity) bundle.getSerializable(AMapCityEntity.class.getName());
                }
                getmViewModel().updateCity(entity);
            // car brand, model and colour selection result
            }else if (requestCode == 1130){
                Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                // Unlike the city result, a missing bundle skips showCarInfo entirely, though any
                // single bean read here may still be null.
                if(bundle != null){
                    CarBrandBean brand = bundle.getParcelable(CarBrandBean.class.getName());
                    CarModelBean model = bundle.getParcelable(CarModelBean.class.getName());
                    CarColorBean color = bundle.getParcelable(CarColorBean.class.getName());
                    getmViewModel().showCarInfo(brand,model,color);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i();
        // The view model gets the permission outcome after the superclass has handled it.
        getmViewModel().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
