/*
 * Hosts the contact-us screen. It builds a ContactUsViewModel over the content binding, sets the
 * title and starts the view model. It also relays each runtime-permission callback to the view
 * model so the call-phone flow can continue.
 */
package com.quaralix.czddsjdj.main.frag.my.set.cotactus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityContactUsBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;

import java.util.List;

public class ContactUsActivity extends BaseDriverActivity<ActivityContactUsBinding, ContactUsViewModel>
implements ContactUsActivityView{

    @Override
    protected ContactUsViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.contact_us));
        getmViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    protected ContactUsViewModel initActionBar(){
        // Casts the base class's contentBinding to this screen's binding type; createViewModel
        // returns this instance.
        return new ContactUsViewModel((ActivityContactUsBinding) contentBinding, this);
    }

    public static void startContact(Activity activity) {
        activity.startActivity(new Intent(activity, ContactUsActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Framework results go to the superclass first, then to the view model, which hands them
        // to PermissionUtils along with the activity.
        getmViewModel().handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getmViewModel().onGrantedPermissions(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        getmViewModel().handleDeniedPermissions(requestCode, perms);
    }
}
