/*
 * Hosts the designated-driver registration form and forwards what the form needs from the platform
 * to its view model: the photo tool's lifecycle, activity results, permission answers and photo
 * outcomes. One TakePhoto instance is created lazily and shared by the lifecycle hooks and the
 * photo callbacks. onActivityStart readies that tool from the saved bundle before the view model's
 * init runs. Besides the photo tool and the superclass, only a successful city pick is unpacked
 * here.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.RegisterDjDriverBinding;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.zalnonix.utils.photo.take.TakePhoto;
import com.zalnonix.utils.takephoto.app.TakePhotoImpl;
import com.zalnonix.utils.takephoto.model.TakeResult;

/**
 * The designated-driver ("代驾") registration form, started by RegistrationDisplayViewModel for
 * request code 1110. It hands the city pick (1116), the photo results and the permission answers
 * to DriverRegisterViewModel, which returns RESULT_OK after a successful registration.
 */
public class RegisterDjDriverActivity extends BaseDriverActivity<RegisterDjDriverBinding, DriverRegisterViewModel>
        implements RegisterDriverView {

    /**
     * Created on first use by getTakePhoto, so every caller shares one instance.
     */
    private TakePhoto takePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_djdriver;
    }

    @Override
    protected DriverRegisterViewModel createViewModel() {
        return new DriverRegisterViewModel(contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.dj_join));
        // Runs before init, so any photo state saved before a restart is back before the view
        // model starts.
        getTakePhoto().onCreate(savedInstanceState);
        getmViewModel().init();
    }

    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The photo tool writes its state into the same bundle that onActivityStart later hands
        // back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result reaches the photo tool first, whatever its request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker's answer; cancelled results, other codes and missing data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1116 && data != null) {
            // The entity sits under its own class name inside a Bundle stored under the Bundle
            // class name; a missing bundle skips the update.
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            if (bundle != null) {
                getmViewModel().applyCity((AMapCityEntity) bundle.getSerializable(AMapCityEntity.class.getName()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the view model after the superclass has seen them.
        getmViewModel().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void takeSuccess(TakeResult result) {
        getmViewModel().onPhotoPicked(result);
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        // The failure message is shown as a tip; nothing in the form changes.
        showTip(msg);
    }

    /**
     * Cancelling a pick leaves the form as it was.
     */
    @Override
    public void takeCancel() {
    }
}
